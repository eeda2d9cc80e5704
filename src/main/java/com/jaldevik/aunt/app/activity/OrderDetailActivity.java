/*
 * Shows one order's details and the actions a worker can take on it. onCreate finds the views,
 * picks the history or active layout from the first extra and calls loadOrderInfo, which queues a
 * request under the "OrderDetailActivity" tag. onNewIntent reloads with new extras, and onDestroy
 * cancels by that tag. The response listener hands results to showOrderInfo, which fills the
 * views, stores orderInfo for openRoutePlan and derives the status text. Clicks cover calling the
 * client, the route screen, contacting support and an extra-fee prompt whose confirm button sends
 * a second request with type 1.
 */
package com.jaldevik.aunt.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.bean.OrderInfoBean;
import com.jaldevik.aunt.app.dialog.PromptDialog;
import com.jaldevik.aunt.app.image.RequestManager;
import com.jaldevik.aunt.app.receiver.PhoneCallMonitor;
import com.jaldevik.aunt.app.util.DateUtils;
import com.jaldevik.aunt.app.util.PhoneCallHelper;
import com.jaldevik.aunt.app.util.PhoneValidator;
import com.jaldevik.aunt.app.util.TextHelper;
import com.jaldevik.aunt.app.widget.LoadingDialog;

/**
 * 订单详情Activity
 * 
 */
public class OrderDetailActivity extends BaseActivity {

	/** 参数1，即路由传的字符串 */
	private String openedFrom;
	/** 参数2，路由传的字符串 */
	String orderId = "";
	/** 订单状态文本视图 */
	TextView statusText;
	/** 订单编号文本视图 */
	TextView orderIdText;
	/** 客户姓名文本视图 */
	TextView clientNameText;
	/** 客户手机号码文本视图 */
	TextView clientMobileText;
	/** 拨打电话文本视图 */
	private TextView callText;
	/** 服务日期文本视图 */
	TextView serviceTimeText;
	/** 服务时间文本视图 */
	TextView serviceHourText;
	/** 地址文本视图 */
	TextView addressText;
	/** 备注文本视图 */
	TextView remarksText;
	/** 订单价格文本视图 */
	TextView priceText;
	/** 非在线支付提示文本视图 */
	TextView unpaidText;
	/** 空布局提示文本视图 */
	TextView emptyText;
	/** 其他费用布局 */
	LinearLayout extraLayout;
	/** 订单内容布局 */
	RelativeLayout contentLayout;
	/** 地址布局 */
	private LinearLayout routeLayout;
	/** 价格布局 */
	LinearLayout priceLayout;
	/** 联系客服布局 */
	private LinearLayout contactServiceLayout;
	/** 底部按钮布局容器 */
	private LinearLayout buttonLayout;
	/** 备注布局 */
	LinearLayout remarksLayout;
	/** 订单详情数据 */
	OrderInfoBean orderInfo;
	/** 提示对话框 */
	private PromptDialog optionsDialog;
	/** 操作布局 */
	private LinearLayout actionLayout;
	/** 提示框 */
	LoadingDialog loadingDialog;
	/** 是否推送打开 */
	private boolean pushLaunch;
	/** 联系电话布局 */
	private LinearLayout contactLayout;
	/** 电话监听器 */
	private PhoneCallMonitor callRecorder;
	
	/**
	 * Any non-null result swaps the empty text for the content layout, even on failure, and in
	 * that case the fields keep their previous values. Only a successful result replaces
	 * orderInfo, which the route click depends on.
	 */
	static void showOrderInfo(OrderDetailActivity activity, BaseResultBean bean) {
		activity.hideLoadingView();
		if (bean != null) {
			activity.emptyText.setVisibility(View.GONE);
			activity.contentLayout.setVisibility(View.VISIBLE);
			if (bean.isSuccess()) {
				activity.orderInfo = (OrderInfoBean) bean.getObject();
				OrderInfoBean info = activity.orderInfo;
				if (info != null) {
					activity.orderIdText.setText(activity.getString(R.string.order_id_label) + info.getOrderID());
					activity.clientNameText.setText(info.getClientName());
					activity.clientMobileText.setText(info.getClientMobile());
					activity.serviceTimeText.setText(DateUtils.formatDateTime(info.getServiceTime()));
					activity.serviceHourText.setText(info.getServiceHour() + activity.getString(R.string.order_hour_unit));
					activity.addressText.setText(info.getServiceAddress());
					if (TextUtils.isEmpty(info.getRemarks())) {
						activity.remarksLayout.setVisibility(View.GONE);
					} else {
						activity.remarksLayout.setVisibility(View.VISIBLE);
						activity.remarksText.setText(info.getRemarks());
					}
					// A paid-type order shows its price with a unit suffix; otherwise the price
					// row is replaced by the unpaid notice.
					if (info.isPayType()) {
						activity.priceLayout.setVisibility(View.VISIBLE);
						activity.unpaidText.setVisibility(View.GONE);
						activity.priceText.setText(info.getOrderPrice() + activity.getString(R.string.order_price_unit));
					} else {
						activity.priceLayout.setVisibility(View.GONE);
						activity.unpaidText.setVisibility(View.VISIBLE);
					}
					String orderStatus = info.getOrderStatus();
					if (!TextUtils.isEmpty(orderStatus)) {
						// Statuses "8" and "9" read as finished and "10" as settled, and all three
						// switch to the history layout. Any other non-empty status is judged by
						// the clock, and an empty status leaves the status text as it was.
						if (orderStatus.equals("8") || orderStatus.equals("9")) {
							activity.showHistoryLayout();
							activity.statusText.setText(R.string.order_status_finished);
						} else if (orderStatus.equals("10")) {
							activity.showHistoryLayout();
							activity.statusText.setText(R.string.order_status_settled);
						} else {
							long now = System.currentTimeMillis();
							long serviceStart = 0L;
							if (!TextUtils.isEmpty(info.getServiceTime())) {
								// The service time is read in seconds and scaled to milliseconds;
								// a non-numeric value makes parseLong throw. With no service time
								// the start stays 0, so the checks below compare against the epoch
								// and the order reads as in service.
								serviceStart = Long.parseLong(info.getServiceTime()) * 1000L;
							}
							// 服务结束前半小时起显示其他费用入口
							if (now >= 3600000L
									* Long.parseLong(TextHelper.orDefault(info.getServiceHour(), "0"))
									+ serviceStart - 1800000L) {
								// Example: a start of 1,000,000 s is 1,000,000,000 ms; with a
								// 2-hour service the end is 1,007,200,000 ms, and the extra-fee
								// entry appears from 1,005,400,000 ms on. This method only ever
								// makes the entry visible and never hides it again.
								activity.extraLayout.setVisibility(View.VISIBLE);
							}
							// Before the start the order waits for service; from the start on,
							// including after the end, it reads as in service.
							if (now < serviceStart) {
								activity.statusText.setText(R.string.order_status_wait_service);
							} else {
								activity.statusText.setText(R.string.order_status_in_service);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Starts the loading animation, which showOrderInfo hides when any response arrives; both
	 * onCreate and onNewIntent go through here.
	 */
	private void loadOrderInfo() {
		startLoadingAnim();
		RequestManager.getInstance().addRequest(true, "OrderDetailActivity", 
        		new OrderDetailWithUserRequest(this, 
        		createResponseListener(0), createErrorListener(
        				true, this)));
	}
	
	/**
	 * 显示历史单布局
	 */
	final void showHistoryLayout() {
		// Hides the action areas and the client's number, leaving the support contact row;
		// onCreate sets the exact opposite for orders not opened from history.
		contactLayout.setVisibility(View.VISIBLE);
		actionLayout.setVisibility(View.GONE);
		buttonLayout.setVisibility(View.GONE);
		clientMobileText.setVisibility(View.GONE);
		callText.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		
		openedFrom = getIntent().getStringExtra("params1");
		orderId = getIntent().getStringExtra("params2");
		// When the screen was opened from a push, leaving it may first start the main screen.
		pushLaunch = getIntent().getBooleanExtra("isPush", false);
		
		//确认完成时提示框
		loadingDialog = new LoadingDialog(this);
		
		//返回按钮
		ImageButton backButton = (ImageButton) findViewById(R.id.ibtn_back);
		TextView title = (TextView) findViewById(R.id.tv_title);
		backButton.setVisibility(View.VISIBLE);
		title.setText(R.string.order_detail_title);
		
		//内容正常布局
		contentLayout = (RelativeLayout) findViewById(R.id.rl_order_detail_content);
		emptyText = (TextView) findViewById(R.id.tv_order_detail_empty);
		
		statusText = (TextView) findViewById(R.id.tv_status);
		orderIdText = (TextView) findViewById(R.id.tv_order_id);
		clientNameText = (TextView) findViewById(R.id.tv_client_name);
		clientMobileText = (TextView) findViewById(R.id.tv_client_mobile);
		callText = (TextView) findViewById(R.id.tv_call);
		serviceTimeText = (TextView) findViewById(R.id.tv_service_time);
		serviceHourText = (TextView) findViewById(R.id.tv_service_hour);
		addressText = (TextView) findViewById(R.id.tv_address);
		remarksText = (TextView) findViewById(R.id.tv_remarks);
		priceText = (TextView) findViewById(R.id.tv_price);
		unpaidText = (TextView) findViewById(R.id.tv_unpaid);
		
		routeLayout = (LinearLayout) findViewById(R.id.ll_route);
		priceLayout = (LinearLayout) findViewById(R.id.ll_price);
		contactServiceLayout = (LinearLayout) findViewById(R.id.ll_contact_service);
		extraLayout = (LinearLayout) findViewById(R.id.ll_order_detail_extra);
		actionLayout = (LinearLayout) findViewById(R.id.ll_action);
		buttonLayout = (LinearLayout) findViewById(R.id.ll_order_bottom);
		remarksLayout = (LinearLayout) findViewById(R.id.ll_remarks);
		
		findViewById(R.id.ll_guide).setOnClickListener(this);
		
		loadingView = (ImageView) findViewById(R.id.iv_loading);
		
		backButton.setOnClickListener(this);
		callText.setOnClickListener(this);
		routeLayout.setOnClickListener(this);
		contactServiceLayout.setOnClickListener(this);
		extraLayout.setOnClickListener(this);
		
		callRecorder = new PhoneCallMonitor();
		
		contactLayout = (LinearLayout) findViewById(R.id.iv_call_layout);
		contactLayout.setOnClickListener(this);
		
		// Only the exact extra "history" starts in the history layout; a finished or settled
		// status loaded later switches to it as well.
		if (!TextUtils.isEmpty(openedFrom) && openedFrom.equals("history")) {
			showHistoryLayout();
		} else {
			contactLayout.setVisibility(View.GONE);
			actionLayout.setVisibility(View.VISIBLE);
			buttonLayout.setVisibility(View.VISIBLE);
			clientMobileText.setVisibility(View.VISIBLE);
			callText.setVisibility(View.VISIBLE);
		}
		
		loadOrderInfo();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		RequestManager.getInstance().cancelAll("OrderDetailActivity");
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only the extras and data are refreshed here; the layout chosen in onCreate stays until a
		// loaded status switches it to history.
		openedFrom = intent.getStringExtra("params1");
		orderId = intent.getStringExtra("params2");
		pushLaunch = intent.getBooleanExtra("isPush", false);
		loadOrderInfo();
	}
	
	@Override
	protected final Response.Listener<String> createResponseListener(int requestType) {
		return new OrderDetailResponseListener(this, requestType);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent;
		switch (v.getId()) {
		case R.id.tv_call:
			// 拨打客户电话
			String phoneNumber = clientMobileText.getText().toString().trim();

			// The number comes from the displayed text, so before the order loads it is empty and
			// the click does nothing; invalid numbers are ignored too.
			if (TextUtils.isEmpty(phoneNumber) || !PhoneValidator.isValidPhone(phoneNumber)) {
				return;
			}

			PhoneCallHelper.showCallDialog(this, getString(R.string.call_title) + phoneNumber, phoneNumber);

			// Starts the call monitor for this number right after the dialog is shown.
			callRecorder.start(this, phoneNumber, "3");

			break;
		case R.id.ibtn_back:
			// When launched from a push and no MainActivity is alive, the main screen is started
			// first so that finishing this one does not leave the app without it; onBackPressed
			// repeats the same check.
			if (pushLaunch && !AuntApplication.isActivityAlive(MainActivity.class.getSimpleName())) {
				Intent mainIntent = new Intent(this, MainActivity.class);
				mainIntent.putExtra("isPush", true);
				startActivity(mainIntent);
			}
			finish();
			break;

		case R.id.dialog_prompt_confirm:
			// 第一个弹框中的确认按钮
			optionsDialog.dismiss();

			// The confirm button is reached through the prompt dialog, which the extra-fee case
			// creates with this activity as its listener.
			loadingDialog.show();

			// 确认按钮的请求
			RequestManager.getInstance().addRequest(true, "OrderDetailActivity", 
					new OrderDetailRequest(this, createResponseListener(1),
							createErrorListener(true, this)));
			break;

		// 其他费用
		case R.id.ll_order_detail_extra:	
			// The prompt dialog is created on first use with this activity as its click listener
			// and reused afterwards.
			if (optionsDialog == null) {
				optionsDialog = new PromptDialog(this, this);
			}
			
			optionsDialog.show();
			optionsDialog.setTitle(R.string.prompt_title_extra);
			optionsDialog.showTip();
			break;

		// The guide row and the route row both open the same route screen.
		case R.id.ll_guide:
			openRoutePlan();
			break;

		case R.id.ll_route:
			openRoutePlan();
			break;

		case R.id.ll_contact_service:
		case R.id.iv_call_layout:
			intent = new Intent(this, ContactServiceActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		if (pushLaunch && !AuntApplication.isActivityAlive(MainActivity.class.getSimpleName())) {
			Intent mainIntent = new Intent(this, MainActivity.class);
			mainIntent.putExtra("isPush", true);
			startActivity(mainIntent);
		}
		super.onBackPressed();
	}
	
	private void openRoutePlan() {
		// Does nothing until a successful response has stored orderInfo; the coordinates are
		// turned into strings by concatenation before they are passed on.
		if (orderInfo != null) {

			Intent intent = new Intent(this, RoutePlanActivity.class);
			intent.putExtra("lat", orderInfo.getLat() + "");
			intent.putExtra("lng", orderInfo.getLan() + "");
			// 服务地址  有可能为""  接收时应判断下
			intent.putExtra("serviceAddress", orderInfo.getServiceAddress());
			// 客户电话  有可能为""  接收时应判断下
			intent.putExtra("clientTel", orderInfo.getClientMobile());
			// 客户名称  有可能为""  接收时应判断下
			intent.putExtra("clientName", orderInfo.getClientName());
			// 订单状态 
			intent.putExtra("orderStatus", orderInfo.getOrderStatus());

			startActivity(intent);
		}
	}
	
}
