/*
 * Shows a paged list of messages with pull to refresh and load more; tapping a row opens
 * WorkChanceDetailActivity when it has an article URL, or OrderDetailActivity when it has an order
 * id. onCreate creates the list and adapter, then makes the first request through loadMessages.
 * Replies reach the static onMessagesResult through the listener from createResponseListener,
 * which appends rows and advances page. loadMode is -1 for the first load, 0 for refresh and 1 for
 * load more, and tells the handler whether to replace rows or report that none are left.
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
import com.jaldevik.aunt.app.adapter.MessageAdapter;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.bean.MessageBean;
import com.jaldevik.aunt.app.pulltorefresh.PullToRefreshLayout;
import com.jaldevik.aunt.app.image.RequestManager;
import com.jaldevik.aunt.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements
		OnItemClickListener {

	/** 加载方式标识 */
	int loadMode = -1;
	/** 页码 */
	int page = 1;
	/** 消息列表 */
	List<MessageBean> messages;
	/** 消息ListView */
	private ListView listView;
	/** 消息适配器 */
	MessageAdapter adapter;

	/** 处理消息列表请求结果 */
	static void onMessagesResult(MessageActivity activity, BaseResultBean bean) {
		// The loading stub and pull animation are settled before the reply is examined, so both
		// stop even when bean is null.
		activity.hideLoadingStub();
		activity.sendPullMessage(activity.loadMode);
		if (bean != null) {
			if (bean.isSuccess()) {
				List result = (List) bean.getObject();
				if (result != null && result.size() > 0) {
					// Refresh clears rows only once a non-empty page arrives. Example: after two
					// pages page is 3; onRefresh sets it to 1, and a reply with rows replaces the
					// list and sets page to 2.
					if (activity.loadMode == 0) {
						activity.messages.clear();
						activity.adapter.notifyDataSetChanged();
					}
					activity.page++;
					activity.messages.addAll(result);
					activity.adapter.notifyDataSetChanged();
				} else if (activity.loadMode == 1) {
					ToastUtil.show(activity, R.string.noMoreData);
				}
			}
			// Reached for failed and for empty replies: when no rows remain, the list is hidden
			// and the empty stub inflated and filled.
			if (activity.messages == null || activity.messages.size() <= 0) {
				activity.refreshLayout.setVisibility(View.GONE);
				((ViewStub) activity.findViewById(R.id.messageEmptyStub))
						.inflate();
				ImageView emptyImage = (ImageView) activity
						.findViewById(R.id.emptyImage);
				TextView emptyText = (TextView) activity
						.findViewById(R.id.emptyText);
				emptyImage.setImageResource(R.drawable.empty_icon);
				emptyText.setText(R.string.noMessage);
			}
		}
	}

	// **-------------------------------------INHERIT METHODS-------------------------------------**//
	@Override
	protected final Response.Listener<String> createResponseListener(
			int requestType) {
		return new MessageResponseListener(this);
	}

	// **-------------------------------------REFRESH METHODS-------------------------------------**//

	@Override
	public final void onRefresh() {
		super.onRefresh();
		loadMode = 0;
		page = 1;
		loadMessages();
	}

	@Override
	public final void onLoadMore() {
		super.onLoadMore();
		// page is not reset, since it already holds the next page number after the last non-empty
		// reply.
		loadMode = 1;
		loadMessages();
	}

	// **-------------------------------------OTHER METHODS-------------------------------------**//

	@Override
	public void onClick(View v) {
		super.onClick(v);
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
		setContentView(R.layout.activity_message);
		TextView title = (TextView) findViewById(R.id.headerTitle);
		title.setText(R.string.sys_newMsg);
		ImageButton imageButton = (ImageButton) findViewById(R.id.backButton);
		imageButton.setVisibility(View.VISIBLE);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		listView = (ListView) findViewById(R.id.messageListView);
		messages = new ArrayList<MessageBean>();
		adapter = new MessageAdapter(this, messages);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		imageButton.setOnClickListener(this);
		refreshLayout.setOnLoadMoreListener(this);
		refreshLayout.setOnRefreshListener(this);
		loadMessages();
	}

	/** 加载消息列表 */
	private void loadMessages() {
		// Only the first load shows the loading stub; refresh and load more rely on the pull
		// layout.
		if (loadMode == -1) {
			inflateLoadingStub(this, R.id.loadingViewLayout);
		}
		RequestManager.getInstance().addRequest(true,
				MessageActivity.class.getName(),
				new MessageRequest(this, createResponseListener(0),
						createErrorListener(true, this)));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MessageBean message = (MessageBean) parent
				.getItemAtPosition(position);
		Intent intent = new Intent();
		// An article URL takes priority and is passed as requestID; otherwise a non-empty order id
		// is passed as params2. A row with neither opens nothing.
		if (!TextUtils.isEmpty(message.getArticleUrl())) {
			intent.setClass(this, WorkChanceDetailActivity.class);
			intent.putExtra("requestID", message.getArticleUrl());
			startActivity(intent);
		} else if (!TextUtils.isEmpty(message.getOrderID())) {
			intent.setClass(MessageActivity.this, OrderDetailActivity.class);
			intent.putExtra("params2", message.getOrderID());
			startActivity(intent);
		}
	}
}
