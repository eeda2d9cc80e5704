/*
 * Lists contracts and service orders as groups in a ListView inside a pull-to-refresh layout, with
 * an empty view and a quick-call button. The first load from onActivityCreated and each
 * pull-to-refresh go through loadOrders, which queues an OrderListRequest tagged "OrderFragment".
 * OrderResponseListener then rebuilds orders, updates the adapter and reports loadMode back
 * through sendRefreshState. loadMode stays -1 until the first refresh, which is the only time the
 * full loading view is shown. The subtitle and tab controls come from the host MainActivity, and
 * onDestroy cancels pending requests under the same tag.
 */
package com.jaldevik.aunt.app.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.adapter.OrderGroupAdapter;
import com.jaldevik.aunt.app.activity.HistoryOrderActivity;
import com.jaldevik.aunt.app.activity.MainActivity;
import com.jaldevik.aunt.app.image.RequestManager;
import com.jaldevik.aunt.app.pulltorefresh.PullToRefreshLayout;
import com.jaldevik.aunt.app.util.ActivityNavigator;
import com.jaldevik.aunt.app.util.PhoneCallHelper;
import com.jaldevik.aunt.app.util.TextHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务订单、合同列表
 * 
 */
public final class OrderListFragment extends BaseFragment {

	OrderGroupAdapter adapter;
	/**
	 * Backing list for the adapter: each entry is one non-empty group, contracts before orders, as
	 * filled by OrderResponseListener.
	 */
	List<List<?>> orders;
	private MainActivity mainActivity;
	private ListView listView;
	View emptyView;
	private View rootView;
	/**
	 * -1 before any refresh, 0 after pull-to-refresh, 1 after load-more; the response listener
	 * passes it to sendRefreshState.
	 */
	int loadMode = -1;

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.headerSubTitle:
			// History orders open only while the subtitle reads the history-orders string; under
			// any other title a click does nothing.
			if (mainActivity.subtitleText.getText().toString()
					.equals(getString(R.string.history_orders))) {
				ActivityNavigator.startActivity(getActivity(),
						HistoryOrderActivity.class);
			}
			break;
		case R.id.btnActionbarMenu:
			// The static MainActivity.isSplashShown flag is set before switching to the work tab.
			MainActivity.isSplashShown = true;
			mainActivity.workTabRadio.setChecked(true);
			break;
		case R.id.btnCallQuick:
			PhoneCallHelper
					.showCallDialog(mainActivity,
							getString(R.string.dialog_phone)
									+ "400-000-0000",
							"400-000-0000");
			break;
		default:
			break;
		}
	}

	@Override
	protected Response.Listener<String> createRequestListener(int type) {
		// The type is ignored; every request gets the same order listener.
		return new OrderResponseListener(this);
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		// Mode 0 makes loadOrders skip the full-screen loading view during a pull-to-refresh.
		loadMode = 0;
		loadOrders();
	}

	@Override
	public void onLoadMore() {
		super.onLoadMore();
		// Load-more reports mode 1 straight back through sendRefreshState.
		loadMode = 1;
		sendRefreshState(loadMode);
	}

	private void loadOrders() {
		// Only the initial load covers the view with the loading indicator; removeLoadingView in
		// the response listener takes it down again.
		if (loadMode == -1) {
			inflateLoadingView(rootView);
		}
		OrderListRequest req = new OrderListRequest(OrderListFragment.this,
				createRequestListener(0), createErrorListener(true,
						getActivity()));
		// The tag ties this request to cancelAll in onDestroy.
		RequestManager.getInstance().addRequest(false, "OrderFragment", req);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Loading starts here rather than earlier because the response listener writes to adapter,
		// emptyView and refreshLayout, which onCreateView creates.
		loadOrders();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so no container supplies layout params for the root view.
		rootView = inflater.inflate(R.layout.fragment_order_list, null);
		orders = new ArrayList<List<?>>();
		if (getActivity() instanceof MainActivity) {
			mainActivity = (MainActivity) getActivity();
		}
		refreshLayout = (PullToRefreshLayout) rootView
				.findViewById(R.id.pullToRefreshLayout);
		listView = (ListView) rootView.findViewById(R.id.lvOrderList);
		if (null == adapter) {
			adapter = new OrderGroupAdapter(getActivity(), orders);
		}
		emptyView = rootView.findViewById(R.id.emptyView);
		rootView.findViewById(R.id.btnActionbarMenu).setOnClickListener(this);
		TextView callButton = (TextView) rootView
				.findViewById(R.id.btnCallQuick);
		callButton.setText(R.string.make_call);
		callButton.setOnClickListener(this);
		// The service-phone label is underlined via HTML and coloured over its full length with
		// the action-bar colour, then appended after the make-call text.
		Spanned txt = Html.fromHtml("<u>" + getString(R.string.service_phone)
				+ "</u>");
		callButton.append(TextHelper.highlightColor(txt, 0, txt.length(),
				getResources().getColor(R.color.actionbar_background)));
		ImageView emptyIcon = (ImageView) rootView
				.findViewById(R.id.ivEmptyIcon);
		TextView emptyText = (TextView) rootView.findViewById(R.id.tvEmpty);
		emptyIcon.setImageResource(R.drawable.ic_order);
		emptyText.setText(R.string.order_empty);
		listView.setAdapter(adapter);
		mainActivity.subtitleText.setOnClickListener(this);
		refreshLayout.setOnLoadMoreListener(this);
		refreshLayout.setOnRefreshListener(this);
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Volley drops responses of cancelled requests, so nothing queued under this tag reaches
		// the destroyed fragment.
		RequestManager.getInstance().cancelAll("OrderFragment");
	}

}
