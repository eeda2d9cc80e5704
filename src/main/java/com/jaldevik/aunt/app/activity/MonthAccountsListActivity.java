/*
 * Fetches one month's account orders and shows them as a list with a total count, or an
 * empty-state layout when the fetch fails and no orders are held. onCreate reads the month for the
 * title, shows a loading stub and queues a request tagged "DateAccount". The response listener
 * from createResponseListener leads to showAccounts, which hides the stub and fills the views that
 * onCreate looked up. onDestroy cancels by the same tag, so the two tag strings must stay equal.
 */
package com.jaldevik.aunt.app.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.adapter.CycleOrderAdapter;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.bean.CycleWorkDetailBean;
import com.jaldevik.aunt.app.image.RequestManager;
import com.jaldevik.aunt.app.util.TextHelper;
import com.jaldevik.aunt.app.view.LinearLayoutForListView;

import java.util.List;

/**
 * 历史账单列表Activity
 * 
 */
public class MonthAccountsListActivity extends BaseActivity {

	/** 参数1 */
	String year;
	/** 参数2 */
	String month;
	/** 总订单数 */
	TextView countText;
	/** 订单列表 */
	List<CycleWorkDetailBean> cycleWorkDetails;
	/** 历史账单列表容器 */
	LinearLayoutForListView accountListView;
	/** 内容布局 */
	ScrollView scrollView;
	
	/**
	 * Works only on views that onCreate has already found; on a null bean it only hides the
	 * loading stub. On success the count gets a fixed one-character suffix, so a count of 12 shows
	 * as "12" followed by that character, and the list adapter is rebuilt from the bean's data.
	 */
	static void showAccounts(MonthAccountsListActivity activity, BaseResultBean bean) {
		activity.hideLoadingStub();
		if (bean != null) {
			if (bean.isSuccess()) {
				activity.scrollView.setVisibility(View.VISIBLE);
				// The cast assumes the result holds a CycleWorkDetailBean; any other type throws
				// ClassCastException.
				CycleWorkDetailBean detail = (CycleWorkDetailBean) bean.getObject();
				activity.countText.setText(String.valueOf(detail.getCount()) + "\u5355");
				activity.accountListView.setAdapter(new CycleOrderAdapter(activity, detail.getData()));
			} else if (activity.cycleWorkDetails == null || activity.cycleWorkDetails.size() <= 0) {
				// 无数据时显示空布局
				activity.scrollView.setVisibility(View.GONE);
				((ViewStub) activity.findViewById(R.id.viewstub_date_account_nodata)).inflate();
				// Inflating the stub swaps it for its content, so these lookups only find the
				// image and tip after the inflate call above.
				ImageView emptyImage = (ImageView) activity.findViewById(R.id.iv_no_data_img);
				TextView emptyText = (TextView) activity.findViewById(R.id.tv_no_data_tip);
				emptyImage.setImageResource(R.drawable.ic_no_data);
				emptyText.setText(R.string.cycle_account_empty);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_list);
		
		// Either extra may be null. A null month falls back to "0" for the title, but a
		// non-numeric value makes parseInt throw.
		year = getIntent().getStringExtra("params1");
		month = getIntent().getStringExtra("params2");
		
		scrollView = (ScrollView) findViewById(R.id.svo_order_content_layout);
		TextView titleText = (TextView) findViewById(R.id.tv_title);
		countText = (TextView) findViewById(R.id.tv_order_history);
		accountListView = (LinearLayoutForListView) findViewById(R.id.llfc_order_container);
		
		//设置标题栏
		titleText.setText(String.format(getString(R.string.account_history_title), 
				Integer.parseInt(TextHelper.orDefault(month, "0"))));
		
		ImageButton backBtn = (ImageButton) findViewById(R.id.ibtn_back);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);
		
		inflateLoadingStub(this, R.id.avs_order_stub);
		
        RequestManager.getInstance().addRequest(true, "DateAccount", 
        		new MonthAccountsListRequest(this, 
    			createResponseListener(0), createErrorListener(
    					true, this)));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		RequestManager.getInstance().cancelAll("DateAccount");
	}
	
	/**
	 * The request type is ignored, so every response on this screen goes to the same listener.
	 */
	@Override
	protected final Response.Listener<String> createResponseListener(int requestType) {
		return new MonthAccountsResponseListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibtn_back:
			finish();
			break;
		default:
			break;
		}
	}
}
