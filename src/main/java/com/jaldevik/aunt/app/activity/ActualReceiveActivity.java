/*
 * Shows the received-amount balance and up to three titled groups of entries (before, current and
 * added), fetched by an ActualReceiveRequest tagged "ActualReceive". onCreate binds the views,
 * shows a loading stub and queues the request. The static showResult takes the activity, hides the
 * stub and fills the views, and onDestroy cancels the tagged request. The three group fields and
 * itemList are state written by showResult, and the list is handed to ReceiveAdapter.
 */
package com.jaldevik.aunt.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.adapter.ReceiveAdapter;
import com.jaldevik.aunt.app.bean.ActualReceiveBean;
import com.jaldevik.aunt.app.bean.ActualReceiveItemBean;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.image.RequestManager;
import com.jaldevik.aunt.app.view.LinearLayoutForListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 实收金额
 * 
 * 
 */
public class ActualReceiveActivity extends BaseActivity {


    /**
     * Group for the current period, added to itemList when the response contains it; null until
     * then.
     */
    ActualReceiveItemBean currentItem;
    ActualReceiveItemBean beforeItem;
    ActualReceiveItemBean addItem;
    /**
     * Rows for the adapter, in the order before, current, add. Groups missing from the response
     * are skipped.
     */
    List<ActualReceiveItemBean> itemList = new ArrayList<ActualReceiveItemBean>();
    
    ScrollView contentScrollView;
    TextView balanceText;
    LinearLayoutForListView itemsListView;
    
    /**
     * Strings taken from the "params1" and "params2" extras in onCreate.
     */
    String startDate;
    String endDate;

    static void showResult(ActualReceiveActivity activity, BaseResultBean bean) {
        // The loading stub is hidden first, whatever the outcome.
        activity.hideLoadingStub();
        if (bean != null) {
            if (bean.isSuccess()) {
                ActualReceiveBean receiveBean = (ActualReceiveBean) bean.getObject();
                if (receiveBean != null) {
                    String balance = receiveBean.getBalance();
                    activity.balanceText.setText(String.format(activity.getString(R.string.actual_receive_balance), balance));
                    // Each group gets its display title here rather than from the response, and is
                    // appended only when present.
                    activity.beforeItem = receiveBean.getBefore();
                    if (activity.beforeItem != null) {
                        activity.beforeItem.setTitle(activity.getString(R.string.actual_receive_before));
                        activity.itemList.add(activity.beforeItem);
                    }
                    activity.currentItem = receiveBean.getCurrent();
                    if (activity.currentItem != null) {
                        activity.currentItem.setTitle(activity.getString(R.string.actual_receive_current));
                        activity.itemList.add(activity.currentItem);
                    }
                    activity.addItem = receiveBean.getAdd();
                    if (activity.addItem != null) {
                        activity.addItem.setTitle(activity.getString(R.string.actual_receive_add));
                        activity.itemList.add(activity.addItem);
                    }
                    // The list is bound only when the balance is positive and numeric and at least
                    // one group exists. A balance of "0" leaves the list unbound even when groups
                    // exist, while "25" with two groups binds both.
                    if (!TextUtils.isEmpty(balance) && Integer.parseInt(balance) > 0 && activity.itemList != null
                            && activity.itemList.size() > 0) {
                        ReceiveAdapter adapter = new ReceiveAdapter(activity, activity.itemList);
                        activity.itemsListView.setAdapter(adapter);
                    }
                }
            }
            // Runs for success and failure alike. The scroll area shows if any group has at least
            // one data entry; for example, an empty before group plus a current group with one
            // entry is enough. Groups never set stay null and count as empty.
            if (activity.beforeItem != null && activity.beforeItem.getData().size() > 0
                    || activity.currentItem != null && activity.currentItem.getData().size() > 0
                    || activity.addItem != null && activity.addItem.getData().size() > 0) {
                activity.contentScrollView.setVisibility(View.VISIBLE);
            } else {
                // nothing to show: swap in the empty view
                activity.contentScrollView.setVisibility(View.GONE);
                ((ViewStub) activity.findViewById(R.id.viewstub_actual_receive_nodata)).inflate();
                // These views exist only after the stub is inflated, so they must be looked up
                // after inflate().
                ImageView emptyImage = (ImageView) activity.findViewById(R.id.iv_no_data_img);
                TextView emptyText = (TextView) activity.findViewById(R.id.tv_no_data_tip);
                emptyImage.setImageResource(R.drawable.ic_no_data);
                emptyText.setText(R.string.actual_receive_empty);
            }
        }
    }
    
    @Override
    protected final Response.Listener<String> createResponseListener(int fromType) {
        return new ActualReceiveResponseListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_btn_left:
            finish();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_actual_receive);
        startDate = getIntent().getStringExtra("params1");
        endDate = getIntent().getStringExtra("params2");
        contentScrollView = (ScrollView)findViewById(R.id.content_area);
        TextView titleView = (TextView)findViewById(R.id.title_txt);
        titleView.setText(R.string.title_actual_receive);
        ImageButton backButton = (ImageButton)findViewById(R.id.title_btn_left);
        backButton.setVisibility(View.VISIBLE);
        balanceText = (TextView)findViewById(R.id.balance_txt);
        itemsListView = (LinearLayoutForListView)findViewById(R.id.detail_list);
        backButton.setOnClickListener(this);
        inflateLoadingStub(this, R.id.loading_stub);
        // The tag must match the one cancelled in onDestroy.
        RequestManager.getInstance().addRequest(true, "ActualReceive", new ActualReceiveRequest(this, createResponseListener(0),
                createErrorListener(true, this)));
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestManager.getInstance().cancelAll("ActualReceive");
    }

    
}
