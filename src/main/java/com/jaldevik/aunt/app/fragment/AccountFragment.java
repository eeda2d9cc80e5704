/*
 * Shows the account list page by page, one month at a time, filtered by a type picked from a popup
 * under the activity's subtitle. onCreateView builds the views and sends the first request.
 * requestAccounts sends each AccountListRequest through RequestManager, and handleAccountsResult
 * appends a page and records the month and year of its last entry. The fields loadMode, month,
 * year, comeInType and accountList are shared by these steps. onLoadMore steps that month back by
 * one, and onRefresh clears the list and asks again with an empty month and year.
 */
package com.jaldevik.aunt.app.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.activity.MainActivity;
import com.jaldevik.aunt.app.adapter.AuntAccountAdapter;
import com.jaldevik.aunt.app.bean.AuntAccountBean;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.image.RequestManager;
import com.jaldevik.aunt.app.pulltorefresh.PullToRefreshLayout;
import com.jaldevik.aunt.app.pulltorefresh.PullableListView;
import com.jaldevik.aunt.app.util.TextHelper;
import com.jaldevik.aunt.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public final class AccountFragment extends BaseFragment {
	private static final String TAG = AccountFragment.class.getSimpleName();

	private View rootView;

	private View popupView;
	private PopupWindow monthPopup;

	private PullableListView listView;

	AuntAccountAdapter adapter;
	List<AuntAccountBean> accountList;
	LinearLayout emptyLayout;
	MainActivity activity;

	private String comeInType;
	/**
	 * year and month are the paging cursor from the last loaded entry. loadMode is -1 for the
	 * first load, 0 for a refresh and 1 for load-more.
	 */
	int year, month, loadMode;

	// Appends a loaded page and remembers the month/year of its last entry for paging back
	static void handleAccountsResult(AccountFragment fragment, BaseResultBean bean) {
		// When there is no bean or no object, nothing changes, not even the refresh state or which
		// view is visible.
		if (bean != null && bean.getObject() != null) {
			List entries = (List) bean.getObject();
			fragment.sendRefreshState(fragment.loadMode);
			if (entries != null && entries.size() > 0) {
				// The last entry is taken as the oldest shown, so its month and year become the
				// point onLoadMore steps back from.
				AuntAccountBean lastBean = (AuntAccountBean) entries.get(entries.size() - 1);
				fragment.month = Integer.parseInt(TextHelper.orDefault(lastBean.getMonth(), "1"));
				fragment.year = Integer.parseInt(TextHelper.orDefault(lastBean.getYear(), "1"));
				fragment.accountList.addAll(entries);
				fragment.adapter.updateData(fragment.accountList);
			} else if (fragment.loadMode == 1) {
				ToastUtil.show(fragment.activity, R.string.load_no_more);
			}
			// Visibility follows the whole list, not the page, so an empty load-more page leaves
			// earlier entries shown.
			if (fragment.accountList != null && fragment.accountList.size() > 0) {
				fragment.refreshLayout.setVisibility(View.VISIBLE);
				fragment.emptyLayout.setVisibility(View.GONE);
			} else {
				fragment.emptyLayout.setVisibility(View.VISIBLE);
				fragment.refreshLayout.setVisibility(View.GONE);
			}
		}
	}
	
	private void requestAccounts(String month, String year, String comeInType) {
		// Only the first load starts the animation here, because onRefresh sets loadMode to 0
		// before calling this method; the popup choices start it themselves.
		if (loadMode < 0) {
			startLoadingAnimation();
		}
		RequestManager.getInstance().addRequest(false, TAG,
				new AccountListRequest(this,
						createRequestListener(0),
						createErrorListener(true, activity), month, year,
						comeInType));
	}

	private void dismissPopup() {
		if (monthPopup != null && monthPopup.isShowing())
			monthPopup.dismiss();
	}

	@Override
	protected final com.android.volley.Response.Listener<String> createRequestListener(int type) {
		return new AccountResponseListener(this);
	}

	@Override
	public final void onRefresh() {
		super.onRefresh();
		loadMode = 0;
		// Paging restarts from the newest entries, and the empty month and year sent below leave
		// the starting month to the request.
		accountList.clear();
		// The adapter shows this same list, so it must hear of the clearing before the next layout.
		adapter.notifyDataSetChanged();
		requestAccounts("", "", comeInType);
	}

	// Loads the month before the oldest one shown
	@Override
	public final void onLoadMore() {
		super.onLoadMore();
		loadMode = 1;
		// A month of 1 or less wraps to December of the year before: month 1 of year 5 becomes
		// month 12 of year 4, while month 7 becomes month 6.
		if (month <= 1) {
			--year;
			month = 12;
		} else {
			--month;
		}
		
		// The numbers are sent as plain decimal text with no padding, so month 3 goes as "3".
		requestAccounts(month+"", year+"", comeInType);
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.headerSubTitle:
			// The popup is built once and reused. The empty bitmap background is set so that
			// outside touches and the back key can dismiss it.
			if (monthPopup == null) {
				monthPopup = new PopupWindow(activity);
				monthPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap)null));
				monthPopup.setTouchable(true);
				monthPopup.setFocusable(true);
				monthPopup.setOutsideTouchable(true);
				monthPopup.setContentView(popupView);
				monthPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
				monthPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			}

			monthPopup.showAsDropDown(activity.subtitleText);

			break;
		case R.id.account_month_popup_oneweek:
			dismissPopup();
			activity.subtitleText.setText(((TextView) v).getText());
			// comeInType is the filter sent with every later request until another choice is made;
			// "" means all.
			comeInType = "weekComeIn";
			onRefresh();
			// onRefresh left loadMode at 0, so requestAccounts did not animate. The animation is
			// started here and the list is hidden until a result arrives.
			startLoadingAnimation();
			refreshLayout.setVisibility(View.GONE);
			break;
		case R.id.account_month_popup_onemonth:
			dismissPopup();
			activity.subtitleText.setText(((TextView) v).getText());
			comeInType = "monthComeIn";
			onRefresh();
			startLoadingAnimation();
			refreshLayout.setVisibility(View.GONE);
			break;
		case R.id.account_month_popup_all:
			activity.subtitleText
					.setText(R.string.me_account_month_popup_type_all);
			dismissPopup();
			comeInType = "";
			onRefresh();
			startLoadingAnimation();
			refreshLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_account, container, false);

		// -1 marks the first load, so that requestAccounts shows the loading animation.
		loadMode = -1;
		accountList = new ArrayList<AuntAccountBean>();
		activity = (MainActivity) getActivity();
		adapter = new AuntAccountAdapter(activity, accountList);
		activity.subtitleText.setOnClickListener(this);
		activity.subtitleText.setText(R.string.me_account_month_popup_type_all);
		listView = (PullableListView) rootView
				.findViewById(R.id.activity_account_listview);
		emptyLayout=(LinearLayout) rootView.findViewById(R.id.public_empty_view_layout);
		emptyLayout.setVisibility(View.GONE);
		popupView = activity.getLayoutInflater().inflate(
				R.layout.account_month_popup, null);
		// The adapter holds the same list object that results are added to, so updates and clears
		// reach it directly.
		listView.setAdapter(adapter);

		refreshLayout = (PullToRefreshLayout) rootView
				.findViewById(R.id.account_refresh_view);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setOnLoadMoreListener(this);
		popupView.findViewById(R.id.account_month_popup_all).setOnClickListener(this);
		popupView.findViewById(R.id.account_month_popup_oneweek).setOnClickListener(this);
		popupView.findViewById(R.id.account_month_popup_onemonth).setOnClickListener(this);
		
		TextView tv=(TextView) rootView.findViewById(R.id.account_bottom_total_money_view);
		tv.setText(TextHelper.highlightColor(getString(R.string.account_bottom_pre_txt), 9, 12, getResources().getColor(R.color.text_money)));
		tv.append(TextHelper.highlightColor(getString(R.string.account_bottom_aft_txt), 8, 12, getResources().getColor(R.color.text_money)));
		loadingImage = (ImageView) rootView.findViewById(R.id.loading_view_img);
		// The empty filter matches the "all" subtitle set above, so the label and the data agree.
		requestAccounts("", "", "");
		return rootView;
	}
}
