/*
 * Shows a paged, searchable list of past orders split by three filter tabs. onCreate wires the
 * tabs, search box and pull-to-refresh layout, styles the first tab without loading, then fetches
 * the first page. Every fetch goes through loadOrders, and the listener from
 * createResponseListener passes the reply to the static onOrdersResult, which appends to the
 * shared orders list and advances page. loadMode tells that handler how the request started: -1
 * first load, 0 pull refresh, 1 load more, 3 reset by a tab change or search.
 */
package com.jaldevik.aunt.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.android.volley.Response;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.adapter.HistoryOrderAdapter;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.bean.HistoryOrderBean;
import com.jaldevik.aunt.app.image.RequestManager;
import com.jaldevik.aunt.app.pulltorefresh.PullToRefreshLayout;
import com.jaldevik.aunt.app.util.KeyboardUtil;
import com.jaldevik.aunt.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Summary:历史订单列表活动页面
 * </p>
 */
public class HistoryOrderActivity extends BaseActivity implements
		OnEditorActionListener {

	/** 加载方式标识 */
	int loadMode = -1;
	/** 页码 */
	int page = 1;
	/**
	 * Stays null until the first empty result; after inflation it is kept, so later results only
	 * toggle its visibility.
	 */
	ViewStub emptyStub;

	// EditText对象，搜索框
	private EditText searchEdit;

	private ListView listView;
	HistoryOrderAdapter adapter;

	/** 第一个按钮 */
	private Button firstButton;
	/** 第二个按钮 */
	private Button secondButton;
	/** 第三个按钮 */
	private Button thirdButton;
	/** 搜索关键字 */
	String keyword;

	/**
	 * Shared with the adapter from onCreate; it is cleared and refilled in place and never
	 * replaced.
	 */
	List<HistoryOrderBean> orders = new ArrayList<HistoryOrderBean>();

	/** 状态筛选id */
	String statusFilter;

	/**
	 * Summary:选择按钮
	 * 
	 * @param btn
	 *            按钮对象
	 * @param isFirst
	 *            最初进入状态
	 */
	private void selectTab(Button btn, boolean isFirst) {
		// All three tabs are first reset to the enabled, unselected look, so only the chosen one
		// ends up disabled and highlighted.
		try {
			firstButton.setEnabled(true);
			firstButton.setBackgroundResource(R.drawable.btn_left);
			firstButton.setTextColor(getResources().getColor(
					R.color.themeColor));

			secondButton.setEnabled(true);
			secondButton.setBackgroundResource(R.drawable.btn_mid);
			secondButton.setTextColor(getResources().getColor(
					R.color.themeColor));

			thirdButton.setEnabled(true);
			thirdButton.setBackgroundResource(R.drawable.btn_right);
			thirdButton.setTextColor(getResources().getColor(
					R.color.themeColor));

			int resId = 0;
			switch (btn.getId()) {
			case R.id.orderTab1:
				resId = R.drawable.btn_left_o;
				statusFilter = "";
				break;
			case R.id.orderTab2:
				resId = R.drawable.btn_mid_o;
				statusFilter = "8";
				break;
			case R.id.orderTab3:
				resId = R.drawable.btn_right_o;
				statusFilter = "1";
				break;
			}
			btn.setBackgroundResource(resId);
			// A disabled button gets no clicks, so tapping the active tab again does not reload
			// the same filter.
			btn.setEnabled(false);
			btn.setTextColor(getResources().getColor(R.color.white));

			// On the first call from onCreate the caller does the loading; on a later tab change
			// the keyword is cleared and the list restarts at page 1 with the new filter.
			if (!isFirst) {
				keyword = "";
				resetList();
				loadOrders();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Summary:处理订单列表请求结果
	 */
	static void onOrdersResult(HistoryOrderActivity activity,
			BaseResultBean bean) {
		// The loading view and pull animation are settled before the reply is examined, so they
		// stop even when bean is null.
		activity.hideLoadingView();
		activity.sendPullMessage(activity.loadMode);
		if (bean != null) {
			if (bean.isSuccess()) {
				List result = (List) bean.getObject();
				if (result != null && result.size() > 0) {
					// A pull refresh replaces the rows only once a non-empty page arrives.
					// Example: after two pages page is 3; onRefresh sets it to 1, and a reply with
					// rows clears the old ones and sets page to 2.
					if (activity.loadMode == 0) {
						activity.orders.clear();
						activity.adapter.notifyDataSetChanged();
					}
					activity.page++;
					activity.orders.addAll(result);
					activity.adapter.setOrders(activity.orders);
				} else if (activity.loadMode == 1) {
					ToastUtil.show(activity, R.string.noMoreData);
				}
			}
			try {
				// Visibility depends on the whole list, not on this page, so a failed load-more
				// with rows already shown keeps the list visible.
				if (activity.orders != null && activity.orders.size() > 0) {
					activity.refreshLayout.setVisibility(View.VISIBLE);
					if (activity.emptyStub != null) {
						activity.emptyStub.setVisibility(View.GONE);
					}
				} else {
					activity.refreshLayout.setVisibility(View.GONE);
					// The stub is looked up, inflated and filled with its image and text only
					// once; later empty results just show it again.
					if (activity.emptyStub == null) {
						activity.emptyStub = (ViewStub) activity
								.findViewById(R.id.emptyViewStub);
						activity.emptyStub.inflate();
						ImageView emptyImage = (ImageView) activity
								.findViewById(R.id.emptyImage);
						TextView emptyText = (TextView) activity
								.findViewById(R.id.emptyText);
						emptyImage.setImageResource(R.drawable.empty_icon);
						emptyText.setText(R.string.noHistoryOrder);
					} else {
						activity.emptyStub.setVisibility(View.VISIBLE);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void loadOrders() {
		try {
			// The full-screen loading animation runs only for the first load and for resets;
			// refresh and load more skip it.
			if (loadMode == -1 || loadMode == 3) {
				startLoadingAnim();
			}
			RequestManager.getInstance().addRequest(
					true,
					"HistoryOrderActivity",
					new HistoryOrderRequest(this, createResponseListener(0),
							createErrorListener(true, this)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void resetList() {
		try {
			// Mode 3 makes loadOrders show the loading animation; the shared list is cleared and
			// the adapter notified so old rows vanish while the new page loads.
			loadMode = 3;
			page = 1;
			orders.clear();
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected final Response.Listener<String> createResponseListener(
			int requestType) {
		return new HistoryOrderListener(this);
	}

	// **-------------------------------------REFRESH METHODS-------------------------------------**//
	@Override
	public final void onRefresh() {
		super.onRefresh();
		// Rows stay on screen until the reply arrives; onOrdersResult clears them when loadMode is
		// 0.
		loadMode = 0;
		page = 1;
		loadOrders();
	}

	@Override
	public final void onLoadMore() {
		super.onLoadMore();
		// page is left as is, because each non-empty reply has already advanced it to the next
		// page.
		loadMode = 1;
		loadOrders();
	}

	// **-------------------------------------SUPER METHODS-------------------------------------**//

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			finish();
			break;
		default:
			// Any view other than the back button is cast to Button as a tab; onCreate registers
			// only the back button and the three tabs with this listener.
			selectTab((Button) v, false);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history_order);
		TextView title = (TextView) findViewById(R.id.headerTitle);
		title.setText(R.string.historyOrderTitle);
		ImageButton imageButton = (ImageButton) findViewById(R.id.backButton);
		imageButton.setVisibility(View.VISIBLE);

		searchEdit = (EditText) findViewById(R.id.searchEdit);

		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		listView = (ListView) findViewById(R.id.orderListView);
		adapter = new HistoryOrderAdapter(this, orders);
		listView.setAdapter(adapter);

		firstButton = (Button) findViewById(R.id.orderTab1);
		firstButton.setOnClickListener(this);
		secondButton = (Button) findViewById(R.id.orderTab2);
		secondButton.setOnClickListener(this);
		thirdButton = (Button) findViewById(R.id.orderTab3);
		thirdButton.setOnClickListener(this);

		imageButton.setOnClickListener(this);
		refreshLayout.setOnLoadMoreListener(this);
		refreshLayout.setOnRefreshListener(this);
		searchEdit.setOnEditorActionListener(this);

		// Passing true only sets statusFilter and styling; the loadOrders call below fetches the
		// first page while loadMode is still -1.
		selectTab(firstButton, true);
		loadingView = (ImageView) findViewById(R.id.loadingView_image);
		loadOrders();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		RequestManager.getInstance().cancelAll("HistoryOrderActivity");
	}

	// **-------------------------------------OTHER METHODS-------------------------------------**//

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean isHandled = false;
		// Only the keyboard's search action runs a query; any other action returns false and is
		// left to the default handling.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			KeyboardUtil.hideKeyboard(HistoryOrderActivity.this, searchEdit);
			// 执行查询
			keyword = searchEdit.getText().toString().trim();
			resetList();
			loadOrders();
			isHandled = true;
		}
		return isHandled;
	}
}
