/*
 * Paged list of applied orders with pull-to-refresh and load-more. loadMode records why the last
 * request was sent (-1 first load, 0 refresh, 1 load more). handleApplyOrderResult uses it to
 * decide whether to clear, append or report that there is no more data. pageIndex restarts at 1 on
 * refresh and rises by one for each non-empty page. chanceList is the list given to the adapter
 * and is changed in place; tapping a row with a low enough status opens its detail screen and
 * marks it read.
 */
package com.jaldevik.aunt.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.adapter.WorkChanceListAdapter;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.bean.WorkChanceListBean;
import com.jaldevik.aunt.app.image.RequestManager;
import com.jaldevik.aunt.app.pulltorefresh.PullToRefreshLayout;
import com.jaldevik.aunt.app.util.ScoreUtil;
import com.jaldevik.aunt.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 应聘订单
 * 
 * @param 无参数
 */
public class ApplyOrderActivity extends BaseActivity implements
		OnItemClickListener {

	private ListView listView;
	WorkChanceListAdapter chanceAdapter;
	List<WorkChanceListBean> chanceList;
	int pageIndex = 1;
	/**
	 * Stays -1 until the first refresh or load-more. Only that initial value shows the loading
	 * stub in requestData.
	 */
	int loadMode = -1;

	static void handleApplyOrderResult(ApplyOrderActivity activity, BaseResultBean bean) {
		activity.hideLoadingStub();
		// Passes on the current mode before the result is examined, so success and failure both go
		// through it.
		activity.sendPullMessage(activity.loadMode);
		if (bean != null) {
			if (bean.isSuccess()) {
				List list = (List) bean.getObject();
				if (list != null && list.size() > 0) {
					// a refresh replaces the old entries
					if (activity.loadMode == 0) {
						// Clearing only on refresh, then appending, keeps pages in order. For
						// example, after two pages pageIndex is 3; a refresh resets it to 1, and a
						// non-empty result leaves it at 2.
						activity.chanceList.clear();
						activity.chanceAdapter.notifyDataSetChanged();
					}
					activity.pageIndex++;
					activity.chanceList.addAll(list);
					activity.chanceAdapter.notifyDataSetChanged();
				} else if (activity.loadMode == 1) {
					ToastUtil.show(activity, R.string.load_no_more);
				}
			} else {
				// Shows the server message when present, otherwise a generic retry text.
				ToastUtil.show(activity,
						TextUtils.isEmpty(bean.getMsg()) ? activity.getString(R.string.request_failed_retry) : bean.getMsg());
			}
			// Checked after every non-null result, so a failed first load with no rows also swaps
			// in the empty view.
			if (activity.chanceList == null || activity.chanceList.size() <= 0) {
				activity.refreshLayout.setVisibility(View.GONE);
				((ViewStub) activity.findViewById(R.id.viewstub_msg_nodata)).inflate();
				((ImageView) activity.findViewById(R.id.iv_no_data_img)).setImageResource(R.drawable.ic_no_data);
			}
		}
	}

	private void requestData() {
		if (loadMode == -1) {
			inflateLoadingStub(this, R.id.viewstub_msg_loading);
		}
		RequestManager.getInstance().addRequest(
				true,
				ApplyOrderActivity.class.getName(),
				new ApplyOrderRequest(this, createResponseListener(0),
						createErrorListener(true, this)));
	}

	@Override
	protected final Response.Listener<String> createResponseListener(int fromType) {
		return new ApplyOrderResponseListener(this);
	}

	@Override
	public final void onRefresh() {
		super.onRefresh();
		// Refresh restarts paging before it requests data.
		loadMode = 0;
		pageIndex = 1;
		requestData();
	}

	@Override
	public final void onLoadMore() {
		super.onLoadMore();
		loadMode = 1;
		requestData();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_btn_left:
			this.finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_apply_order);
		TextView titleText = (TextView) this.findViewById(R.id.title_txt);
		titleText.setText(R.string.main_text_four);
		ImageButton backButton = (ImageButton) this
				.findViewById(R.id.title_btn_left);
		backButton.setVisibility(View.VISIBLE);
		refreshLayout = (PullToRefreshLayout) this
				.findViewById(R.id.refresh_layout);
		listView = (ListView) this.findViewById(R.id.chance_list);
		chanceList = new ArrayList<WorkChanceListBean>();
		chanceAdapter = new WorkChanceListAdapter(this, chanceList);
		listView.setAdapter(chanceAdapter);
		listView.setOnItemClickListener(this);
		backButton.setOnClickListener(this);
		refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
		requestData();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		WorkChanceListBean workChanceListBean = (WorkChanceListBean) parent
				.getItemAtPosition(position);
		if (workChanceListBean != null) {
			// Only statuses up to 5 open the detail screen; taps on other rows do nothing.
			if (ScoreUtil.getStatus(workChanceListBean) <= 5) {
				Intent intent = new Intent(this, WorkChanceDetailActivity.class);
				intent.putExtra("requestID",
						workChanceListBean.getRequestID());
				startActivity(intent);
				// Marks the row read locally and hides its tag view straight away, without
				// reloading the list.
				workChanceListBean.setIsReadFormApp("y");
				ImageView tag 
					= (ImageView)view.findViewById(R.id.tag);
				tag.setVisibility(View.GONE);
			}
		}
	}

}
