/*
 * Moves its one child, the content, up or down with the finger and shows a tip line in the gap it
 * leaves. dispatchTouchEvent turns finger moves into offset and state; onLayout places the head
 * tip above the content and the foot tip below it, all shifted by offset. A release past threshold
 * calls the refresh or load listener and holds the content at plus or minus threshold until
 * refreshFinish or loadMoreFinish, which show the result for 500 ms and then return to INIT.
 */
package com.jaldevik.aunt.app.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 包住一个列表（PullableListView）的布局：列表到顶时下拉刷新，到底时上拉加载更多。
 * 头部和底部的提示文字在代码中生成。
 */
public class PullToRefreshLayout extends ViewGroup {
	/**
	 * SUCCEED is the result code taken by the finish methods, not a state; state is compared only
	 * with the other constants.
	 */
	private static final int SUCCEED = 0;
	private static final int INIT = 0;
	private static final int RELEASE_TO_REFRESH = 1;
	private static final int REFRESHING = 2;
	private static final int RELEASE_TO_LOAD = 3;
	private static final int LOADING = 4;
	private static final int DONE = 5;

	/**
	 * Drags move the content only in INIT and the two release states; in REFRESHING, LOADING and
	 * DONE moves go to the list.
	 */
	private int state = INIT;
	private OnRefreshListener onRefreshListener;
	private OnLoadMoreListener onLoadMoreListener;
	private final TextView headView;
	private final TextView footView;
	private View content;
	/**
	 * 60 dp in pixels, for example 120 at density 2: the pull needed to trigger, the height of
	 * both tips and the offset held while refreshing or loading.
	 */
	private final float threshold;
	/** 内容下移（正）或上移（负）的距离 */
	private float offset;
	/**
	 * Y of the previous event, so each move uses only its own delta.
	 */
	private float lastY;

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		threshold = 60 * getResources().getDisplayMetrics().density;
		headView = createTipView(context);
		footView = createTipView(context);
		setState(INIT);
	}

	private TextView createTipView(Context context) {
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		return view;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		onLoadMoreListener = listener;
	}

	/** 结束刷新，result为0成功、1失败 */
	public void refreshFinish(int result) {
		// Any result other than 0 shows the failure text.
		finish(REFRESHING, headView, result == SUCCEED ? "刷新成功" : "刷新失败");
	}

	/** 结束加载更多，result为0成功、1失败 */
	public void loadMoreFinish(int result) {
		finish(LOADING, footView, result == SUCCEED ? "加载成功" : "加载失败");
	}

	private void finish(int from, TextView tipView, String tip) {
		// A call that does not match the current action is ignored, such as loadMoreFinish while
		// refreshing; a second call finds DONE and is ignored too.
		if (state != from) {
			return;
		}
		// DONE blocks both dragging and release handling, so the result text stays visible at the
		// held offset for the 500 ms delay.
		state = DONE;
		tipView.setText(tip);
		postDelayed(new Runnable() {
			@Override
			public void run() {
				// The content returns to 0, both tips get their idle texts again, and
				// requestLayout applies the new offset.
				offset = 0;
				setState(INIT);
				requestLayout();
			}
		}, 500);
	}

	private void setState(int newState) {
		state = newState;
		// Both tips are rewritten on every change, so the one not in use always shows its idle
		// text.
		headView.setText(state == RELEASE_TO_REFRESH ? "释放立即刷新"
				: state == REFRESHING ? "正在刷新…" : "下拉刷新");
		footView.setText(state == RELEASE_TO_LOAD ? "释放立即加载"
				: state == LOADING ? "正在加载…" : "上拉加载更多");
	}

	private boolean canPullDown() {
		// A child other than PullableListView counts as at the top when it cannot scroll further
		// up.
		return content instanceof PullableListView ? ((PullableListView) content)
				.canPullDown() : !content.canScrollVertically(-1);
	}

	private boolean canPullUp() {
		return content instanceof PullableListView ? ((PullableListView) content)
				.canPullUp() : !content.canScrollVertically(1);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The child declared in the layout must sit at index 0; the tips are added after it, so
		// they never become the content.
		content = getChildAt(0);
		addView(headView);
		addView(footView);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Handled in dispatchTouchEvent so the layout sees every event, even ones the list would
		// consume.
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// 拉动距离取手指移动的一半，手感更重
			float dy = (ev.getY() - lastY) / 2;
			lastY = ev.getY();
			if (state != INIT && state != RELEASE_TO_REFRESH && state != RELEASE_TO_LOAD) {
				break;
			}
			// Once pulled down, every move keeps adjusting the head side; starting from 0 needs a
			// downward move with the list at its top. Math.max stops at 0, so pushing back cannot
			// turn into a pull up within that move. Example with threshold 120: offset 100 and dy
			// 25 give 125 and RELEASE_TO_REFRESH, then dy -20 gives 105 and INIT again.
			if (offset > 0 || offset == 0 && dy > 0 && canPullDown()) {
				offset = Math.max(0, offset + dy);
				setState(offset >= threshold ? RELEASE_TO_REFRESH : INIT);
			} else if (offset < 0 || offset == 0 && dy < 0 && canPullUp()) {
				// Same rule mirrored: offset stays at or below 0 and triggers once it reaches
				// -threshold.
				offset = Math.min(0, offset + dy);
				setState(-offset >= threshold ? RELEASE_TO_LOAD : INIT);
			} else {
				// A move that starts no pull, such as an upward one while the list can still
				// scroll, reaches the list unchanged.
				break;
			}
			requestLayout();
			// 拉动时列表不再跟随手指
			ev.setAction(MotionEvent.ACTION_CANCEL);
			// The children get this move as ACTION_CANCEL, dropping any pressed row, and returning
			// true keeps the list from handling it.
			super.dispatchTouchEvent(ev);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// On release the content snaps to exactly one tip height and the listener runs once; a
			// pull released short of threshold springs back to 0. In REFRESHING, LOADING or DONE
			// the offset is left as it is.
			if (state == RELEASE_TO_REFRESH) {
				offset = threshold;
				setState(REFRESHING);
				if (onRefreshListener != null) {
					onRefreshListener.onRefresh();
				}
			} else if (state == RELEASE_TO_LOAD) {
				offset = -threshold;
				setState(LOADING);
				if (onLoadMoreListener != null) {
					onLoadMoreListener.onLoadMore();
				}
			} else if (state == INIT) {
				offset = 0;
			}
			requestLayout();
			break;
		default:
			break;
		}
		// Down and up still reach the children, so taps on list rows keep working.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		// The tips are exactly threshold high, so a held offset of plus or minus threshold shows
		// one tip whole.
		int tipHeight = MeasureSpec.makeMeasureSpec((int) threshold, MeasureSpec.EXACTLY);
		// The content always fills the layout's full height, whatever the offset.
		content.measure(exactWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		headView.measure(exactWidth, tipHeight);
		footView.measure(exactWidth, tipHeight);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Example with height 800 and offset -120: the head ends at -120, the content spans -120
		// to 680 and the foot fills 680 to 800.
		int top = (int) offset;
		int width = r - l;
		int height = content.getMeasuredHeight();
		headView.layout(0, top - headView.getMeasuredHeight(), width, top);
		content.layout(0, top, width, top + height);
		footView.layout(0, top + height, width, top + height + footView.getMeasuredHeight());
	}
}
