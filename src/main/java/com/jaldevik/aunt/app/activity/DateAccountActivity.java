/*
 * Order summary for a date range. The startDate and endDate extras (params1 and params2) build the
 * title, and a loading stub is shown while DateAccountRequest runs. DateAccountListener passes the
 * result to handleOrderResult, which fills in the order count and a GroupedOrderAdapter list, or
 * swaps in the empty-page stub. Requests use the fixed tag "DateAccount".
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
import com.jaldevik.aunt.app.adapter.GroupedOrderAdapter;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.bean.CycleOneOrderListBean;
import com.jaldevik.aunt.app.bean.CycleOrderInfoBean;
import com.jaldevik.aunt.app.image.RequestManager;
import com.jaldevik.aunt.app.util.DateUtils;
import com.jaldevik.aunt.app.view.LinearLayoutForListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 订单汇总
 */
public class DateAccountActivity extends BaseActivity {
	ScrollView scrollView;
	TextView countView;
	LinearLayoutForListView listContainer;
	String startDate;
	String endDate;
	/**
	 * Starts as an empty list, so a failed result still leads to the empty page.
	 */
	List<CycleOneOrderListBean> orders = new ArrayList<CycleOneOrderListBean>();
	
	// 显示订单结果，没有订单时显示空页面
	static void handleOrderResult(DateAccountActivity activity, BaseResultBean bean) {
		// The loading view is hidden for every result, including null.
		activity.hideLoadingView();
		if(bean != null) {
			if(bean.isSuccess()) {
				CycleOrderInfoBean info = (CycleOrderInfoBean) bean.getObject();
				if(info != null) {
					activity.scrollView.setVisibility(View.VISIBLE);
					int count = info.getCount();
					// The count shown comes from the server, not from the list size.
					activity.countView.setText(count + activity.getResources().getString(R.string.text_order_unit));
					activity.orders = info.getData();
					if(activity.orders != null && activity.orders.size() > 0) {
						// endDate is passed to the adapter along with the orders.
						GroupedOrderAdapter adapter = new GroupedOrderAdapter(activity, activity.orders, activity.endDate);
						activity.listContainer.setAdapter(adapter);
					}
				}
			}
			// Also reached on failure or with null info. A ViewStub inflates only once, so this
			// path relies on a single result per screen.
			if(activity.orders == null || activity.orders.size() <= 0) {
				activity.scrollView.setVisibility(View.GONE);
				((ViewStub) activity.findViewById(R.id.stub_no_data)).inflate();
				ImageView emptyImage = (ImageView) activity.findViewById(R.id.img_no_data);
				TextView emptyText = (TextView) activity.findViewById(R.id.text_no_data);
				emptyImage.setImageResource(R.drawable.icon_no_order);
				emptyText.setText(R.string.text_no_order);
			}
		}
	}
	
	@Override
	protected final Response.Listener<String> createResponseListener(int type) {
		return new DateAccountListener(this);
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_date_account);
		startDate = getIntent().getStringExtra("params1");
		endDate = getIntent().getStringExtra("params2");
		scrollView = (ScrollView)findViewById(R.id.scrollView);
		TextView title = (TextView) findViewById(R.id.text_title);
		// startDate goes through DateUtils, while endDate is formatted here.
		String startText = DateUtils.formatShortDate(startDate);
		String endText = TextUtils.isEmpty(endDate) ? "" : new SimpleDateFormat("MM.dd").format(
				new Date(Long.parseLong(endDate)*1000));
		// The title joins the two texts with "-". endText treats endDate as seconds (×1000) and is
		// empty when endDate is missing.
		title.setText(String.format(getString(R.string.day_order_summary), startText + 	"-" + endText));
		ImageButton btnBack = (ImageButton)findViewById(R.id.btn_back);
		
		btnBack.setVisibility(View.VISIBLE);
		countView = (TextView)findViewById(R.id.text_day_order_count);
		listContainer = (LinearLayoutForListView) findViewById(R.id.listView);
		btnBack.setOnClickListener(this);
		inflateLoadingStub(this, R.id.layout_load_stub);
		// The tag matches the one cancelled in onDestroy.
		RequestManager.getInstance().addRequest(true, "DateAccount", new DateAccountRequest(this,createResponseListener(0), createErrorListener(true, this)));
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Here pending requests are cancelled after super.onDestroy().
		RequestManager.getInstance().cancelAll("DateAccount");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}
	}
}
