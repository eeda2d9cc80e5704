/*
 * Shows the splash screen, refreshes system info from the server and then moves on to the main
 * screen or a referral page. onCreate reads the cached SystemInfoBean to decide whether the skip
 * button shows and sends its supported client version with WelcomeRequest. handleSystemInfo
 * applies the fresh result, caches it, loads the start-page image and schedules
 * navigateToMainTask. The skip text goes straight to MainActivity, while the skip button opens the
 * referral URL in WebViewActivity.
 */
package com.jaldevik.aunt.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.bean.SystemInfoBean;
import com.jaldevik.aunt.app.util.ActivityNavigator;
import com.jaldevik.aunt.app.util.ImageUrlBuilder;
import com.jaldevik.aunt.app.util.ObjectPrefs;
import com.jaldevik.aunt.app.image.RequestManager;

/**
 * 欢迎界面
 * 
 */
public class WelcomeActivity extends BaseActivity {

	/**
	 * The fully qualified class name, used as the request tag so onDestroy can cancel this
	 * screen's requests.
	 */
	private String className = this.getClass().getName();

	ImageView splashImage;

	private TextView skipTextView;

	Button skipButton;

	boolean splashActive;

	int startPageDelay;

	SystemInfoBean systemInfo;

	/**
	 * Created with the activity, so navigateToMainTask runs on the thread that built this
	 * activity.
	 */
	Handler splashHandler = new Handler();

	Runnable navigateToMainTask = new WelcomeSplashRunnable(this);

	// 处理系统信息结果：保存配置，加载启动页图片并定时进入主界面
	static void handleSystemInfo(WelcomeActivity activity, BaseResultBean bean) {
		// A null bean changes nothing and schedules no navigation.
		if (bean != null) {
			activity.systemInfo = (SystemInfoBean) bean.getObject();
			// The skip button follows the latest info: without a referral link it has nothing to open.
			if (activity.systemInfo == null
					|| TextUtils.isEmpty(activity.systemInfo.getReferralADUrl())) {
				activity.skipButton.setVisibility(View.GONE);
			}
			// Caching, the image load and the timed navigation all run only when the info has a
			// start page.
			if (activity.systemInfo != null
					&& !TextUtils.isEmpty(activity.systemInfo.getStartPage())) {
				if (!TextUtils.isEmpty(activity.systemInfo.getReferralADUrl())
						&& !activity.skipButton.isShown()) {
					activity.skipButton.setVisibility(View.VISIBLE);
				}
				// Only info with a start page is cached, so the cache holds the last such
				// response.
				ObjectPrefs.putObject(activity.systemInfo, "SYSTEM_INFO_KEY",
						activity);
				if (!TextUtils.isEmpty(activity.systemInfo.getStartPage())) {
					String imageUrl = ImageUrlBuilder.buildAdImgUrl(activity,
							activity.systemInfo.getStartPage());
					RequestManager.getInstance();
					RequestManager.getImageLoader().get(imageUrl,
							new WelcomeImageListener(activity, activity.splashImage));
				}
				// startPageLast is in seconds: 3 posts the task after 3000 ms, 0 posts it at once,
				// and a negative value posts nothing.
				activity.startPageDelay = activity.systemInfo.getStartPageLast();
				if (activity.startPageDelay >= 0) {
					activity.splashHandler.postDelayed(activity.navigateToMainTask,
							activity.startPageDelay * 1000);
				}
			}
		}
	}

	final void navigateToMain() {
		ActivityNavigator.startActivity(this, MainActivity.class);
		// Calling finish keeps the splash screen off the back stack.
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		skipButton = (Button) this.findViewById(R.id.skipBtn);
		splashImage = (ImageView) this.findViewById(R.id.splashImg);
		skipButton.setOnClickListener(this);
		skipTextView = (TextView) this.findViewById(R.id.skip);
		skipTextView.setOnClickListener(this);
		this.splashActive = true;
		systemInfo = (SystemInfoBean) ObjectPrefs.getObject(
				"SYSTEM_INFO_KEY", this);
		if (systemInfo != null
				&& !TextUtils.isEmpty(systemInfo.getReferralADUrl())) {
			skipButton.setVisibility(View.VISIBLE);
		}

		// Stays empty when nothing is cached yet, e.g. on the first launch.
		String supportVersionClientAndroid = "";
		if (systemInfo != null) {
			supportVersionClientAndroid = systemInfo
					.getSupportVersionClientAndroid();
		}

		RequestManager.getInstance().addRequest(
				false,
				className,
				new WelcomeRequest(this, createResponseListener(0),
						createErrorListener(false, this),
						supportVersionClientAndroid));
	}

	@Override
	protected final Response.Listener<String> createResponseListener(int actionId) {
		return new WelcomeResponseListener(this);
	}

	@Override
	protected void onDestroy() {
		RequestManager.getInstance().cancelAll(className);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.skipBtn:

			splashActive = false;

			intent = new Intent(this, WebViewActivity.class);
			// isPush makes WebViewActivity start MainActivity on the way back if MainActivity is
			// not alive.
			intent.putExtra("isPush", true);
			// The button is only visible while the latest info holds a referral URL, so systemInfo
			// is non-null whenever it can be tapped.
			intent.putExtra("URL", systemInfo.getReferralADUrl());
			startActivity(intent);
			finish();
			break;

		case R.id.skip:
			splashActive = false;
			navigateToMain();
			break;
		}
	}
}
