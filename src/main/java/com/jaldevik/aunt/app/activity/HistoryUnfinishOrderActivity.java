/*
 * Shows unfinished orders for a range passed in the intent extras params1 and params2. onCreate
 * binds the views, inflates the loading stub and sends one request under a tag that onDestroy
 * cancels. The listener from createResponseListener hands the reply to the static onOrdersResult,
 * which fills a count line and a grouped list inside a scroll view, or swaps in an empty view when
 * no orders come back.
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
import com.jaldevik.aunt.app.adapter.GroupedOrderAdapter;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.bean.CycleOneOrderListBean;
import com.jaldevik.aunt.app.bean.CycleOrderInfoBean;
import com.jaldevik.aunt.app.image.RequestManager;
import com.jaldevik.aunt.app.view.LinearLayoutForListView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Summary:未完成新单订单列表活动页面
 * </p>
 */
public class HistoryUnfinishOrderActivity extends BaseActivity {

	/* 订单列表 */
	List<CycleOneOrderListBean> orders = new ArrayList<CycleOneOrderListBean>();
	/* 布局LinearLayoutForListView */
	LinearLayoutForListView listContainer;
	/* 外层ScrollView */
	ScrollView scrollView;
	/* 订单数量 */
	TextView countText;
	/* 传入参数params1 */
	String startDate;
	/* 传入参数params2 */
	String endDate;

	/* 处理订单请求结果 */
	static void onOrdersResult(HistoryUnfinishOrderActivity activity,
			BaseResultBean bean) {
		// Hidden first so the loading view goes away whether the request succeeded, failed or came
		// back without a body.
		activity.hideLoadingStub();
		if (bean != null) {
			if (bean.isSuccess()) {
				CycleOrderInfoBean info = (CycleOrderInfoBean) bean
						.getObject();
				if (info != null) {
					activity.scrollView.setVisibility(View.VISIBLE);
					// The count comes from info.getCount(), not from the size of the returned
					// list.
					String countStr = String.format(
							activity.getString(R.string.unfinishOrderCount),
							Integer.valueOf(info.getCount()));
					activity.countText.setText(countStr);
					// orders is replaced by the server's list, which may be null; the adapter is
					// set only when it holds at least one order.
					activity.orders = info.getData();
					if (activity.orders != null && activity.orders.size() > 0) {
						GroupedOrderAdapter orderAdapter = new GroupedOrderAdapter(
								activity, activity.orders);
						activity.listContainer.setAdapter(orderAdapter);
					}
				}
			}
			// Reached for failed as well as empty replies: the scroll view is hidden and the empty
			// stub inflated and filled. A null bean skips this, leaving only the loading view
			// hidden.
			if (activity.orders == null || activity.orders.size() <= 0) {
				activity.scrollView.setVisibility(View.GONE);
				((ViewStub) activity.findViewById(R.id.unfinishEmptyStub))
						.inflate();
				ImageView emptyImage = (ImageView) activity
						.findViewById(R.id.emptyImage);
				TextView emptyText = (TextView) activity
						.findViewById(R.id.emptyText);
				emptyImage.setImageResource(R.drawable.empty_icon);
				emptyText.setText(R.string.noUnfinishOrder);
			}
		}
	}

	// **-------------------------------------SUPER METHODS-------------------------------------**//

	@Override
	protected final Response.Listener<String> createResponseListener(
			int requestType) {
		return new HistoryUnfinishOrderListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history_unfinish_order);
		// Read before the request is built; either value is null when the caller did not supply
		// that extra.
		startDate = getIntent().getStringExtra("params1");
		endDate = getIntent().getStringExtra("params2");
		scrollView = (ScrollView) findViewById(R.id.unfinishScrollView);
		TextView title = (TextView) findViewById(R.id.headerTitle);
		title.setText(R.string.historyUNOrderTitle);
		ImageButton imageButton = (ImageButton) findViewById(R.id.backButton);
		imageButton.setVisibility(View.VISIBLE);
		countText = (TextView) findViewById(R.id.totalOrdersText);
		listContainer = (LinearLayoutForListView) findViewById(R.id.linearlistContainer);
		imageButton.setOnClickListener(this);
		// Shown before the request goes out so something is on screen until onOrdersResult hides
		// it.
		inflateLoadingStub(this, R.id.loadingView);
		RequestManager.getInstance().addRequest(
				true,
				"HistoryUnfinish",
				new HistoryUnfinishOrderRequest(this,
						createResponseListener(0), createErrorListener(true,
								this)));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		RequestManager.getInstance().cancelAll("HistoryUnfinish");
	}
}
