/*
 * Hosts the bottom tab bar and swaps fragments into one content area, or shows a login fragment
 * when the user is not logged in. onCreate reads the saved server path setting, starts analytics
 * and update checks, registers for push, binds the header and tab views, then runs loadAuntState,
 * uploads pending records and starts location. Push registration reports back through onSuccess or
 * onFail; onSuccess sends a parameters request and loadAuntState sends the aunt-state request,
 * both answered by MainResultListener. The intent extras isPush, isToMe and isToWorkChance choose
 * the tab at launch and in onNewIntent.
 */
package com.jaldevik.aunt.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.AuntInfoBean;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.config.ServerConfig;
import com.jaldevik.aunt.app.fragment.AccountFragment;
import com.jaldevik.aunt.app.fragment.HomeFragment;
import com.jaldevik.aunt.app.fragment.LoginFragment;
import com.jaldevik.aunt.app.fragment.WorkChanceFragment;
import com.jaldevik.aunt.app.fragment.OrderListFragment;
import com.jaldevik.aunt.app.image.RequestManager;
import com.jaldevik.aunt.app.upload.PendingRecordUploader;
import com.jaldevik.aunt.app.util.ActivityNavigator;
import com.jaldevik.aunt.app.util.LocationHelper;
import com.jaldevik.aunt.app.util.ObjectPrefs;
import com.jaldevik.aunt.app.util.PreferencesHelper;
import com.jaldevik.aunt.app.util.ToastUtil;
import com.jaldevik.aunt.app.widget.LoadingDialog;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.Calendar;

public class MainActivity extends BaseActivity implements XGIOperateCallback {

	/** 点击返回键时间 */
	protected long lastBackPressTime;

	/**
	 * Static, so the values are shared across instances and readable from other classes; onCreate
	 * copies the work-chance intent flag into isToWorkChance.
	 */
	public static boolean isPushEnabled = true;
	public static boolean isToWorkChance = false;
	public static boolean isSplashShown = false;

	/** 跳转标记 */
	private boolean isPushIntent, isToMeIntent, isToWorkChanceIntent;
	/** 标题文本框 */
	public TextView titleText, subtitleText, hintText;
	public RadioButton homeTabRadio, lifeTabRadio, infoTabRadio, workTabRadio;

	/** 登录后显示的视图 */
	private View tabBarLayout;
	/** 主页面单选组 */
	private RadioGroup tabGroup;

	/** 是否需要重新注册推送 */
	private boolean needsPushRegister;

	/**
	 * Each fragment is created on first use and reused afterwards, so returning to a tab shows the
	 * same instance.
	 */
	private Fragment workFragment, homeFragment, infoFragment;

	Fragment orderFragment;

	FragmentManager fragmentManager;

	LoadingDialog updateDialog;

	// **-------------------------------------GET METHODS-------------------------------------**//
	// **-------------------------------------INHERIT METHODS-------------------------------------**//

	@Override
	protected final Response.ErrorListener createErrorListener(
			boolean showErrorToast, Activity activity) {
		// Every request made here reports errors to MainErrorListener, whatever arguments are
		// passed.
		return new MainErrorListener(this);
	}

	@Override
	protected final Response.Listener<String> createResponseListener(
			int requestType) {
		// requestType is passed on to the listener; this class uses 0 for the request sent from
		// onSuccess and 1 for the one sent from loadAuntState.
		return new MainResultListener(this, requestType);
	}

	// **-------------------------------------OTHER METHODS-------------------------------------**//

	/** 处理阿姨信息请求结果，需要时提示更新工作状态 */
	static void handleAuntInfo(MainActivity activity, BaseResultBean bean) {
		// Acts only on a successful reply with a body; the info is then saved under auntInfoBean
		// whether or not the status screen was opened.
		if (bean != null && bean.getObject() != null && bean.isSuccess()) {
			AuntInfoBean info = (AuntInfoBean) bean.getObject();
			if (info != null) {
				// Stored week and year both default to 1 when nothing has been saved.
				int savedWeek = (Integer) PreferencesHelper.get(activity,
						"week", 1);
				int savedYear = (Integer) PreferencesHelper.get(activity,
						"year", 1);
				Calendar calendar = Calendar.getInstance();
				// For a working aunt the status screen opens when the current week is past the
				// stored one or the year is later. Example: stored week 10, current week 12 opens
				// it; stored week 52 and week 1 of a later year fails the week test but opens
				// through the year test.
				if (info.isWork()
						&& (calendar.get(Calendar.WEEK_OF_YEAR) > savedWeek || savedYear < calendar
								.get(Calendar.YEAR))) {
					ActivityNavigator.startActivity(activity,
							UpdateWorkStatusActivity.class);
				}
				ObjectPrefs.putObject(info, "auntInfoBean", activity);
			}
		}
	}

	/** 打开订单页面 */
	static void showOrderFragment(MainActivity activity) {
		// Same create-once, replace and back-stack pattern as the show methods below;
		// commitAllowingStateLoss lets the commit run even after state has been saved, so the
		// change can be lost if the activity is restored.
		FragmentTransaction transaction = activity.fragmentManager
				.beginTransaction();
		if (activity.orderFragment == null) {
			activity.orderFragment = new WorkChanceFragment();
		}
		transaction.replace(R.id.contentLayout, activity.orderFragment);
		transaction.addToBackStack(null);
		transaction.commitAllowingStateLoss();
	}

	/**
	 * <p>Summary:点击底部按钮切换文字色</p>
	 * @param tabId
	 * 		按钮id
	 */
	public final void selectTab(int tabId) {
		// On every tab change the hint is shown holding blank spaces, and all four labels return
		// to the normal color before the chosen one is highlighted.
		hintText.setVisibility(View.VISIBLE);
		hintText.setText("   ");
		homeTabRadio.setTextColor(getResources().getColor(R.color.tabTextColor));
		lifeTabRadio.setTextColor(getResources().getColor(R.color.tabTextColor));
		infoTabRadio.setTextColor(getResources().getColor(R.color.tabTextColor));
		workTabRadio.setTextColor(getResources().getColor(R.color.tabTextColor));
		// The work and life tabs show the subtitle with whatever text it last had.
		switch (tabId) {
		case R.id.homeTabRadio:
			subtitleText.setText(R.string.historyOrderTitle);
			subtitleText.setVisibility(View.VISIBLE);
			titleText.setText(R.string.orderListTitle);
			homeTabRadio.setTextColor(getResources().getColor(R.color.themeColor));
			break;
		case R.id.workTabRadio:
			subtitleText.setVisibility(View.VISIBLE);
			titleText.setText(R.string.primaryTitle);
			workTabRadio.setTextColor(getResources().getColor(R.color.themeColor));
			break;
		case R.id.lifeTabRadio:
			subtitleText.setVisibility(View.VISIBLE);
			titleText.setText(R.string.groupSubTitle);
			lifeTabRadio.setTextColor(getResources().getColor(R.color.themeColor));
			break;
		case R.id.infoTabRadio:
			subtitleText.setVisibility(View.VISIBLE);
			titleText.setText(R.string.accountTitle);
			infoTabRadio.setTextColor(getResources().getColor(R.color.themeColor));
			break;
		default:
			break;
		}
	}

	/** 加载状态 */
	public final void loadAuntState() {
		// AuntApplication.getInstance(this) is called before the static isLogin check; its return
		// value is not kept.
		AuntApplication.getInstance(this);
		if (AuntApplication.isLogin()) {
			tabBarLayout.setVisibility(View.VISIBLE);
			// 获取阿姨状态
			RequestManager.getInstance().addRequest(
					false,
					MainActivity.class.getName(),
					new MainRequest(MainActivity.this,
							createResponseListener(1), createErrorListener(
									true, this)));

			// isToMe takes precedence over isToWorkChance, otherwise home. setChecked fires the
			// group's change listener only when the state changes, so when home is already checked
			// its fragment is shown directly.
			if (isToMeIntent) {
				infoTabRadio.setChecked(true);
				selectTab(R.id.infoTabRadio);
			} else if (isToWorkChanceIntent) {
				workTabRadio.setChecked(true);
				selectTab(R.id.workTabRadio);
			} else {
				if (!homeTabRadio.isChecked()) {
					homeTabRadio.setChecked(true);
				} else {
					showHomeFragment();
				}
				selectTab(R.id.homeTabRadio);
			}
		} else {
			// Logged out: the tab bar is hidden and a new LoginFragment replaces the content each
			// time this runs.
			tabBarLayout.setVisibility(View.GONE);
			FragmentTransaction transaction = fragmentManager
					.beginTransaction();
			transaction.replace(R.id.contentLayout, new LoginFragment());
			transaction.addToBackStack(null);
			transaction.commitAllowingStateLoss();
		}
	}

	/** 打开首页 */
	public final void showHomeFragment() {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (homeFragment == null) {
			homeFragment = new OrderListFragment();
		}
		transaction.replace(R.id.contentLayout, homeFragment);
		transaction.addToBackStack(null);
		transaction.commitAllowingStateLoss();
	}

	/** 打开工作页面 */
	public final void showWorkFragment() {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (workFragment == null) {
			workFragment = new HomeFragment();
		}
		transaction.replace(R.id.contentLayout, workFragment);
		transaction.addToBackStack(null);
		transaction.commitAllowingStateLoss();
	}

	/** 打开我的 */
	public final void showInfoFragment() {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (infoFragment == null) {
			infoFragment = new AccountFragment();
		}
		transaction.replace(R.id.contentLayout, infoFragment);
		transaction.addToBackStack(null);
		transaction.commitAllowingStateLoss();
	}

	// **-------------------------------------SUPER METHODS-------------------------------------**//

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// 检查配置
		ServerConfig.pathType = (Integer) PreferencesHelper.get(this,
				"PATH_CONFIG_TYPE", ServerConfig.pathType);
		MobclickAgent.updateOnlineConfig(MainActivity.this);
		AnalyticsConfig.enableEncrypt(true);
		UmengUpdateAgent.setUpdateAutoPopup(true);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this);
		// Allows one retry: the first onFail clears this flag and registers again; later failures
		// do nothing.
		needsPushRegister = true;
		isPushIntent = getIntent().getBooleanExtra("isPush", false);
		isToMeIntent = getIntent().getBooleanExtra("isToMe", false);
		isToWorkChanceIntent = getIntent().getBooleanExtra("isToWorkChance",
				false);
		isToWorkChance = isToWorkChanceIntent;
		// 注册到信鸽server 注册成功回调 onSuccess
		registerPush();

		updateDialog = new LoadingDialog(this);

		/** 初始化FragmentManager对象 */
		fragmentManager = getSupportFragmentManager();
		/**—————————————————初始化控件——————————————————*/
		titleText = (TextView) findViewById(R.id.headerTitle);
		subtitleText = (TextView) findViewById(R.id.headerSubTitle);
		hintText = (TextView) findViewById(R.id.hintText);
		workTabRadio = (RadioButton) findViewById(R.id.workTabRadio);
		tabBarLayout = findViewById(R.id.loadingView2);
		tabGroup = (RadioGroup) findViewById(R.id.tabGroup);
		homeTabRadio = (RadioButton) findViewById(R.id.homeTabRadio);
		lifeTabRadio = (RadioButton) findViewById(R.id.lifeTabRadio);
		infoTabRadio = (RadioButton) findViewById(R.id.infoTabRadio);
		// longClickListener is a field initializer, so it already exists when onCreate attaches it
		// here.
		hintText.setOnLongClickListener(longClickListener);
		/*—————————————————增加列表监听——————————————————*/
		tabGroup.setOnCheckedChangeListener(new MainTabCheckListener(
				MainActivity.this));
		/*———————————————————加载状态————————————————————*/
		loadAuntState();
		PendingRecordUploader uploader = new PendingRecordUploader(this);
		uploader.release();
		uploader.uploadPending();
		// A failure starting location is caught and printed so it cannot abort onCreate.
		try {
			LocationHelper.getInstance(this).startLocation();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// **-------------------------------------REFRESH METHODS-------------------------------------**//

	@Override
	protected void onDestroy() {
		// Cancels the requests tagged with the class name, sent from loadAuntState and onSuccess.
		RequestManager.getInstance().cancelAll(MainActivity.class.getName());
		super.onDestroy();
	}

	@Override
	public void onFail(Object data, int errCode, String msg) {
		if (needsPushRegister) {
			needsPushRegister = false;
			registerPush();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Two back presses within 2000 ms exit: the first shows a hint and stores its time, a
			// second inside the window finishes, lets the analytics agent save its data and ends
			// the process. Example: presses at 0 and 1500 ms exit; at 0 and 2500 ms the second
			// only shows the hint again.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				ToastUtil.show(this, R.string.exitHint);
				lastBackPressTime = System.currentTimeMillis();
				return true;
			} else {
				finish();
				// 保存友盟错误日志
				MobclickAgent.onKillProcess(MainActivity.this);
				System.exit(0);
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// A new intent overwrites all three flags and switches tabs only through setChecked, with
		// work chance first, then push to home, then the info tab; an intent with none of them
		// leaves the current tab.
		isPushIntent = intent.getBooleanExtra("isPush", false);
		isToMeIntent = intent.getBooleanExtra("isToMe", false);
		isToWorkChanceIntent = intent.getBooleanExtra("isToWorkChance", false);
		if (isToWorkChanceIntent) {
			workTabRadio.setChecked(true);
		} else if (isPushIntent) {
			homeTabRadio.setChecked(true);
		} else if (isToMeIntent) {
			infoTabRadio.setChecked(true);
		}
	}

	@Override
	public void onSuccess(Object token, int id) {
		// Called when push registration succeeds; the device token is stored on the application
		// class before the parameters request is sent.
		AuntApplication.pushToken = XGPushConfig.getToken(getApplicationContext());
		RequestManager.getInstance().addRequest(
				true,
				MainActivity.class.getName(),
				new MainParamsRequest(this, createResponseListener(0),
						createErrorListener(true, this)));
	}

	/** 注册到信鸽 */
	private void registerPush() {
		XGPushManager.registerPush(getApplicationContext(), this);
	}

	/** 提示文本长按监听 */
	View.OnLongClickListener longClickListener = new MainLongClickListener(this);
}
