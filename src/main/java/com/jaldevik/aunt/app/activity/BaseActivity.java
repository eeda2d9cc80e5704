/*
 * Shared base for the app's screens. While each activity is alive, it is registered with
 * AuntApplication under its simple class name. Pause and resume are reported to MobclickAgent. It
 * also drives a loading indicator that is either an inflated ViewStub or the loadingView image.
 * Pull-to-refresh completion goes through the handler: sendPullMessage posts a code that
 * RefreshHandler turns into a call on refreshLayout, so a subclass must set refreshLayout before
 * such a message is handled. onClick, onRefresh, onLoadMore and createResponseListener do nothing
 * here and are meant to be overridden.
 */
package com.jaldevik.aunt.app.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.android.volley.Response;
import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.pulltorefresh.OnLoadMoreListener;
import com.jaldevik.aunt.app.pulltorefresh.OnRefreshListener;
import com.jaldevik.aunt.app.pulltorefresh.PullToRefreshLayout;
import com.jaldevik.aunt.app.util.FrameAnimationHelper;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends FragmentActivity implements
		View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
	public String activityName;
	public boolean created;
	private ViewStub loadingStub;
	public ImageView loadingView;
	public PullToRefreshLayout refreshLayout;
	/**
	 * The handler is created with the instance and bound to this activity, so every message it
	 * handles acts on this activity's refreshLayout.
	 */
	public Handler handler = new RefreshHandler(this);

	/**
	 * Inflates the stub with id stubId and starts its loading animation. With 0, nothing is
	 * inflated and the previous stub, possibly null, is returned. Any failure is only logged.
	 */
	public final ViewStub inflateLoadingStub(Activity activity,
			int stubId) {
		// A stubId of 0 inflates nothing and leaves loadingStub as it was, so the caller gets the
		// earlier stub or null.
		if (stubId != 0) {
			try {
				this.loadingStub = ((ViewStub) activity.findViewById(stubId));
				// After inflating, the layout is expected to contain loading_drawable holding an
				// AnimationDrawable. A missing view or a different drawable throws, and the
				// exception is only printed.
				this.loadingStub.inflate();
				((AnimationDrawable) ((ImageView) activity
						.findViewById(R.id.loading_drawable)).getDrawable()).start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return this.loadingStub;
	}

	protected Response.ErrorListener createErrorListener(boolean showErrorToast,
			Activity activity) {
		return new BaseErrorListener(this, showErrorToast, activity);
	}

	/**
	 * The default returns null; subclasses override it to supply a listener for each requestType.
	 */
	protected Response.Listener<String> createResponseListener(int requestType) {
		return null;
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.created = true;
		this.activityName = getClass().getSimpleName();
		try {
			// The key is the simple class name, and onDestroy removes the entry by that same name.
			AuntApplication.addActivity(this.activityName, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		this.created = false;
		try {
			AuntApplication.removeActivity(getClass().getSimpleName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// super.onDestroy runs last, after the flag is cleared and the registry entry removed.
		super.onDestroy();
	}

	@Override
	public void onLoadMore() {
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onRefresh() {
	}

	/**
	 * loadMode 1 posts 16, which ends a load-more, and 0 posts 17, which ends a refresh; both pass
	 * 0 to refreshLayout. Any other value sends nothing.
	 */
	public final void sendPullMessage(int loadMode) {
		switch (loadMode) {
		case 1:
			this.handler.sendEmptyMessage(16);
			break;
		case 0:
			this.handler.sendEmptyMessage(17);
			break;
		default:
			break;
		}
	}

	public final void startLoadingAnim() {
		if (this.loadingView != null)
			FrameAnimationHelper.startFrameAnimation(this.loadingView);
	}

	public final void hideLoadingView() {
		if (this.loadingView != null)
			this.loadingView.setVisibility(View.GONE);
	}

	public final void startLoadingStubAnim() {
		if (this.loadingStub != null)
			try {
				((AnimationDrawable) ((ImageView) findViewById(R.id.loading_drawable))
						.getDrawable()).start();
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	public final void hideLoadingStub() {
		try {
			if (this.loadingStub != null) {
				this.loadingStub.clearAnimation();
				this.loadingStub.setVisibility(View.GONE);
				// Clearing the field makes startLoadingStubAnim a no-op, and makes
				// inflateLoadingStub with 0 return null, until a new stub is inflated.
				this.loadingStub = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Resets the resources to the default configuration on every call
	@Override
	public Resources getResources() {
		Resources resources;
		// setToDefaults puts fields such as fontScale back to 1, so the resources returned ignore
		// the system font-size setting on every call.
		try {
			resources = super.getResources();
			Configuration configuration = new Configuration();
			configuration.setToDefaults();
			resources.updateConfiguration(configuration,
					resources.getDisplayMetrics());
		} catch (Exception e) {
			e.printStackTrace();
			// If the update throws, the resources are returned without the reset.
			resources = super.getResources();
		}
		return resources;
	}
}
