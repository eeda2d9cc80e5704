/*
 * Shows one work-opportunity request, named by the requestID intent extra, and lets the worker
 * enroll in it, give it up or share it. onCreate binds the views and dialogs, loads the cached
 * AuntInfoBean, registers an SMS content observer and sends the related and detail requests;
 * enrollment and collect requests are sent later from taps. All requests carry TAG, and their
 * responses go to WorkChanceResponseListener keyed by a type number. showDetail turns the request
 * status and report flags into a state number that applyState maps to an icon, a text and a color,
 * then fills the other fields. onClick routes taps from the page, the share panel and the give-up
 * dialog.
 */
package com.jaldevik.aunt.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.adapter.RequestSkillAdapter;
import com.jaldevik.aunt.app.bean.AuntInfoBean;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.bean.WorkChanceDetailBean;
import com.jaldevik.aunt.app.dialog.PromptDialog;
import com.jaldevik.aunt.app.image.RequestManager;
import com.jaldevik.aunt.app.receiver.SentSmsObserver;
import com.jaldevik.aunt.app.sms.QqShareHelper;
import com.jaldevik.aunt.app.sms.WeChatShare;
import com.jaldevik.aunt.app.util.ActivityNavigator;
import com.jaldevik.aunt.app.util.DateUtils;
import com.jaldevik.aunt.app.util.FrameAnimationHelper;
import com.jaldevik.aunt.app.util.ObjectPrefs;
import com.jaldevik.aunt.app.util.TextHelper;
import com.jaldevik.aunt.app.view.LinearLayoutForListView;
import com.jaldevik.aunt.app.view.WorkContentLinearLayoutForListView;
import com.jaldevik.aunt.app.widget.ActionPopupWindow;
import com.jaldevik.aunt.app.widget.LoadingDialog;
import com.tencent.tauth.Tencent;

/**
 * 工作机会详情
 */
public class WorkChanceDetailActivity extends BaseActivity {

	private static final String TAG = WorkChanceDetailActivity.class
			.getSimpleName();

	/**
	 * Set from the isPush extra. When it is true and MainActivity is not alive, both the back key
	 * and the return button start MainActivity before this screen closes.
	 */
	private boolean fromPush;
	String requestId;
	WorkChanceDetailBean detailBean;
	AuntInfoBean auntInfo;
	private PromptDialog confirmDialog;
	PromptDialog reportDialog;
	private SentSmsObserver smsObserver;
	LoadingDialog loadingDialog;
	private ActionPopupWindow sharePopup;
	private View sharePanel;
	/**
	 * Holds the last state computed by showDetail. Values 0 to 5 each have their own look in
	 * applyState; any other value, 7 by default, clears the status icon.
	 */
	int requestState;
	LinearLayout contentLayout;
	private TextView statusView;
	TextView interviewTimeView;
	private TextView extraView;
	TextView stayHomeView;
	TextView salaryView;
	TextView languageView;
	TextView numberView;
	TextView ageRangeView;
	TextView serviceTimeView;
	TextView addressView;
	LinearLayoutForListView skillListView;
	TextView requirementView;
	ImageView photoView;
	ImageView resumeBadgeView;
	Button actionButton;
	LinearLayout appointLayout;
	TextView appointTimeView;
	WorkContentLinearLayoutForListView requestSkillList;
	LinearLayout emptyLayout;
	/**
	 * Both links are copied from the detail bean. The short one goes into the SMS text, and the
	 * long one is used for QQ and WeChat shares.
	 */
	String longShareLink;
	String shortShareLink;
	ImageView matchBadgeView;
	TextView checkCountView;
	private Button confirmButton;
	TextView appointStationView;

	/**
	 * Used only as reportDialog's listener, so taps inside the report dialog go to
	 * WorkChanceDetailClickListener and not to onClick.
	 */
	private View.OnClickListener clickListener = new WorkChanceDetailClickListener(
			this);

	/**
	 * 展示工作机会详情
	 */
	static void showDetail(WorkChanceDetailActivity activity,
			BaseResultBean bean) {
		// 7 is kept for status 10 and for default-branch requests that are not both reported and
		// anticipated. Nothing below runs when the bean or its object is null.
		int state = 7;
		if (bean != null && bean.getObject() != null) {
			activity.detailBean = (WorkChanceDetailBean) bean.getObject();
			WorkChanceDetailBean detail = activity.detailBean;
			// TextHelper.orDefault supplies "0" when the status is absent, and 0 falls to the
			// default branch.
			switch (Integer.parseInt(TextHelper.orDefault(
					detail.getReuqestStatus(), "0"))) {
			case 2:
				state = detail.isReport() ? 1 : 0;
				break;
			case 3:
				// Unreported gives 0. A reported request gives 2 if it is anticipated and 3 if it
				// is not. For example, a status 3 request that is reported but not anticipated
				// ends in state 3.
				state = detail.isReport() ? detail.isAnticipate() ? 2 : 3 : 0;
				break;
			case 10:
				state = 7;
				break;
			default:
				// Any other status keeps 7 unless the request is both reported and anticipated.
				// Then interviewPass picks 4 or 5; for example, a passed interview gives 4.
				if (!detail.isReport() || !detail.isAnticipate()) {
					break;
				}
				state = detail.interviewPass() ? 4 : 5;
				break;
			}
			activity.requestState = state;
			// The appointment row is filled from the cached aunt info only in state 2, and only
			// when that info was found in preferences.
			if (activity.requestState == 2 && activity.auntInfo != null) {
				activity.appointLayout.setVisibility(View.VISIBLE);
				activity.appointStationView.setText(TextHelper
						.nullToEmpty(activity.auntInfo.getAppointStationID()));
				activity.appointTimeView.setText(DateUtils
						.formatTime(activity.auntInfo.getAppointTime()));
			}
			// The interview time line appears only for status "3" requests that are not
			// anticipated, which are states 0 and 3.
			if ("3".equals(activity.detailBean.getReuqestStatus())
					&& !activity.detailBean.isAnticipate()) {
				activity.interviewTimeView.setVisibility(View.VISIBLE);
				activity.interviewTimeView.setText(TextHelper.joinLabel(
						activity.getString(R.string.work_chance_interview_label),
						DateUtils.formatDate(activity.detailBean
								.getInterviewTime())));
			}
			// The content block becomes visible only once a non-null detail bean has arrived.
			activity.contentLayout.setVisibility(View.VISIBLE);
			activity.applyState(activity.requestState);
			activity.longShareLink = activity.detailBean.getLongShareLink();
			activity.shortShareLink = activity.detailBean.getShortShareLink();
			// The request number is shown after a fixed label prefix. It comes from the intent
			// extra, not from the detail bean.
			activity.numberView.setText("\u7f16\u53f7:" + activity.requestId);
			String auntCheckCount = activity.detailBean.getAuntCheckCount();
			if (!TextUtils.isEmpty(auntCheckCount)) {
				// The highlight spans indexes 4 to 4 + length of the count, so the formatted
				// resource must place the count at index 4. A count of "12" colors characters 4
				// and 5.
				activity.checkCountView.setText(TextHelper.highlightColor(
						String.format(activity.getString(R.string.work_chance_check_count),
								auntCheckCount), 4,
						auntCheckCount.length() + 4, activity.getResources()
								.getColor(R.color.text_orange)));
			} else {
				activity.checkCountView.setVisibility(View.GONE);
			}
			activity.stayHomeView.setText(activity.detailBean.isStayHome());
			if (!TextUtils.isEmpty(activity.detailBean.getLanguage())) {
				activity.languageView.setText(TextHelper.labelOrDefault(
						activity.getString(R.string.work_chance_language_label),
						activity.detailBean.getLanguage(), "\u4e0d\u9650"));
			} else {
				activity.languageView.setVisibility(View.GONE);
			}
			// These overwrite the station and time set from auntInfo above, so the appointment row
			// ends up showing the request's interview address and time.
			activity.appointStationView.setText(TextHelper
					.nullToEmpty(activity.detailBean.getInterviewAddress()));
			activity.appointTimeView.setText(DateUtils
					.formatTime(activity.detailBean.getInterviewTime()));
			if (!TextUtils.isEmpty(activity.detailBean.getShortAddress())) {
				activity.addressView.setText(TextHelper.joinLabel(
						activity.getString(R.string.work_chance_address_label),
						activity.detailBean.getShortAddress()));
				// Distance text is appended only for requests that are not stay-in. Stay-in
				// requests show the bare address.
				if (!activity.detailBean.isStay()) {
					String distance = activity.detailBean.getDistance();
					String distanceText;
					if (TextUtils.isEmpty(distance)) {
						distanceText = activity.getString(R.string.work_chance_no_distance);
						// With no distance known, the address becomes clickable. onClick's
						// ll_aunt_address case then opens AppointmentCompleteInfoActivity, since
						// addressView is that view.
						activity.addressView.setOnClickListener(activity);
					} else {
						distanceText = String.format(
								activity.getString(R.string.work_chance_distance),
								String.valueOf(distance));
					}
					// The whole distance text, from 0 to its length, is colored and appended after
					// the address label.
					activity.addressView.append(TextHelper.highlightColor(
							distanceText, 0, distanceText.length(), activity
									.getResources().getColor(R.color.text_orange)));
				}
			} else {
				activity.addressView.setVisibility(View.GONE);
			}
			String serviceDay = activity.detailBean.getServiceDay();
			// Client viewing wins over manager viewing. When neither has viewed the resume, the
			// badge is hidden.
			if (activity.detailBean.getClientCheckAuntResume()) {
				activity.resumeBadgeView.setImageResource(R.drawable.ic_resume_client_viewed);
			} else if (activity.detailBean.getManagerCheckAuntResume()) {
				activity.resumeBadgeView.setImageResource(R.drawable.ic_resume_manager_viewed);
			} else {
				activity.resumeBadgeView.setVisibility(View.GONE);
			}
			// The match badge is only ever made visible here and is never hidden again.
			if (activity.detailBean.getIsMatch()) {
				activity.matchBadgeView.setVisibility(View.VISIBLE);
			}
			// The row is hidden only when both the service day and the service time are empty. If
			// either one is present, the label is shown.
			if (TextUtils.isEmpty(serviceDay)
					&& TextUtils.isEmpty(activity.detailBean.getServiceTime())) {
				activity.serviceTimeView.setVisibility(View.GONE);
			} else {
				String serviceText = TextHelper.joinLabel(
						activity.getString(R.string.work_chance_service_time_label),
						(TextUtils.isEmpty(serviceDay) ? "" : serviceDay + " ")
								+ TextHelper.nullToEmpty(activity.detailBean
										.getServiceTime()));
				if (!TextUtils.isEmpty(serviceDay)) {
					// Coloring starts at index 5, so joinLabel's output must put the day there. A
					// day of "Mon-Fri" (7 chars) colors indexes 5 to 12.
					activity.serviceTimeView.setText(TextHelper.highlightColor(
							serviceText, 5, serviceDay.length() + 5, activity
									.getResources().getColor(R.color.text_orange)));
				} else {
					activity.serviceTimeView.setText(serviceText);
				}
			}
			if (!TextUtils.isEmpty(activity.detailBean.getAgeRange())) {
				activity.ageRangeView.setText(TextHelper.labelOrDefault(
						activity.getString(R.string.work_chance_age_label),
						activity.detailBean.getAgeRange(), "\u4e0d\u9650"));
			} else {
				activity.ageRangeView.setVisibility(View.GONE);
			}
			activity.salaryView.setText(TextHelper
					.nullToEmpty(activity.detailBean.getSalaryRange()));
			activity.requirementView.setText(TextHelper
					.nullToEmpty(activity.detailBean.getRequirementDetail()));
			// A new adapter is built on each call from the bean's requested skills.
			activity.requestSkillList.setAdapter(new RequestSkillAdapter(
					activity, activity.detailBean.getRequestSkill()));
		}
	}

	/**
	 * 报名该工作机会
	 */
	final void enroll() {
		// Sends the enrollment as response type 1, with its own error listener.
		loadingDialog.show();
		// Tagging with TAG lets onDestroy cancel the enrollment if the screen closes first.
		RequestManager.getInstance().addRequest(
				false,
				TAG,
				new WorkChanceEnrollRequest(this, createResponseListener(1),
						new WorkChanceErrorListener(this)));
	}

	/**
	 * 显示分享浮动窗体
	 */
	final void showSharePanel() {
		// The popup is built on the first call and reused after that, so sharePanel keeps the
		// listeners set in onCreate.
		if (sharePopup == null) {
			sharePopup = new ActionPopupWindow(this, requestSkillList,
					sharePanel);
		}
		sharePopup.show();
	}

	/**
	 * 根据请求的不同状态，展示不同的图标和文字
	 */
	@SuppressLint("NewApi")
	final int applyState(int state) {
		// Gray is the default text color, so states 1 and 4, which set no color, keep gray text.
		int colorRes = R.color.text_gray;
		Resources resources = getResources();
		int textRes;
		int resId;
		switch (state) {
		// State 0 only shows the action button. It uses no icon and leaves the status text and
		// color as they were.
		case 0:
			actionButton.setVisibility(View.VISIBLE);
			colorRes = 0;
			textRes = 0;
			resId = 0;
			break;
		case 1:
			actionButton.setText(R.string.work_chance_status_enrolled);
			// setAlpha exists only from API 11, so older devices show the disabled button unfaded.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				actionButton.setAlpha(0.2f);
			}
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setEnabled(false);
			resId = R.drawable.ic_status_enrolled;
			textRes = R.string.work_chance_status_enrolled;
			break;
		case 2:
			resId = R.drawable.ic_status_wait_interview;
			textRes = R.string.work_chance_status_wait_interview;
			colorRes = R.color.text_green;
			appointLayout.setVisibility(View.VISIBLE);
			break;
		case 3:
			resId = R.drawable.ic_status_not_chosen;
			textRes = R.string.work_chance_status_not_chosen;
			colorRes = R.color.text_red;
			break;
		case 4:
			resId = R.drawable.ic_status_passed;
			textRes = R.string.work_chance_status_passed;
			break;
		case 5:
			resId = R.drawable.ic_status_failed;
			// This hides the appointment row that state 2 or showDetail may have made visible.
			if (appointLayout.isShown()) {
				appointLayout.setVisibility(View.GONE);
			}
			textRes = R.string.work_chance_status_failed;
			colorRes = R.color.text_red;
			break;
		// 6, 7 and any unknown value clear the icon and keep the earlier text and color.
		default:
			colorRes = 0;
			textRes = 0;
			resId = 0;
			break;
		}
		// Passing 0 as the left resource removes any icon from a previous state.
		statusView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
		// A 0 text or color leaves the previous value in place instead of clearing it.
		if (textRes != 0) {
			statusView.setText(textRes);
		}
		if (colorRes != 0) {
			statusView.setTextColor(resources.getColor(colorRes));
		}
		// Returns its argument unchanged.
		return state;
	}

	@Override
	protected final Response.Listener<String> createResponseListener(
			int requestType) {
		return new WorkChanceResponseListener(this, requestType);
	}

	@Override
	public void onBackPressed() {
		// Opened from a push with no MainActivity alive, back first starts MainActivity with
		// isToWorkChance so the app does not simply close.
		if (fromPush
				&& !AuntApplication.isActivityAlive(MainActivity.class
						.getSimpleName())) {
			Intent intent = new Intent(WorkChanceDetailActivity.this,
					MainActivity.class);
			intent.putExtra("isToWorkChance", true);
			startActivity(intent);
		}
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		String msg;
		switch (v.getId()) {
		case R.id.ll_aunt_address:
			ActivityNavigator.startActivity(this,
					AppointmentCompleteInfoActivity.class);
			break;
		// confirmDialog was built with this as its listener, so confirming it comes back through
		// the dialog_prompt_confirm case below.
		case R.id.btn_workchance_confirm:
			confirmDialog.show();
			confirmDialog.setTitle(R.string.work_chance_give_up_interview);
			break;
		case R.id.btn_workchance_apply:
			String confirmMsg;
			SpannableStringBuilder builder;
			// Without cached aunt info, tapping apply does nothing.
			if (auntInfo != null) {
				boolean isTrust = false;
				// isTrust marks status "3" requests. It selects the interview-focused prompts
				// below.
				if (detailBean.getReuqestStatus() != null
						&& detailBean.getReuqestStatus().equals("3")) {
					isTrust = true;
				}
				// Resume status 11 uses the first set of prompts. Every other status uses the
				// second set.
				if (auntInfo.getAuntResumeStatus() == 11) {
					// With no reports left, a matched request is enrolled at once instead; break
					// leaves the switch before reportDialog.show().
					if (auntInfo.getSurplusReportNum() > 0) {
						// A work time conflict takes priority over every other prompt in this
						// branch.
						if (detailBean.getWorkTimeIsConflict()) {
							msg = getString(R.string.report_confirm_anyway);
							builder = new SpannableStringBuilder(
									getString(R.string.report_prompt_time_conflict));
							builder.append(TextHelper.highlightColor(
									getString(R.string.report_prompt_time_conflict_tip),
									0,
									6,
									getResources().getColor(R.color.text_orange)));
						} else if (isTrust) {
							// The interview time is colored from index 7, so the resource must put
							// it there. A 10-char date colors indexes 7 to 17.
							String interviewTime = DateUtils
									.formatDate(detailBean.getInterviewTime());
							String workChanceInterviewTime = String.format(
									getString(R.string.report_prompt_interview_time), interviewTime);
							builder = new SpannableStringBuilder(
									TextHelper.highlightColor(
											workChanceInterviewTime,
											7,
											interviewTime.length() + 7,
											getResources().getColor(
													R.color.text_green)));
							// Only the first matching reason is appended in parentheses: skill
							// gap, then preference gap, then no distance for a non-stay job, then
							// distance over 5.
							if (!TextUtils
									.isEmpty(detailBean.getDiffSkill())) {
								builder.append("(");
								builder.append(String.format(
										getString(R.string.report_prompt_skill_gap),
										detailBean.getDiffSkill()));
								builder.append(TextHelper.highlightColor(
										getString(R.string.report_prompt_skill_gap_tip),
										1,
										6,
										getResources().getColor(R.color.text_green)));
								builder.append(")");

							} else if (!TextUtils.isEmpty(detailBean
									.getDiffPreference())) {
								builder.append("(");
								builder.append(String.format(
										getString(R.string.report_prompt_preference_gap),
										detailBean.getDiffPreference()));
								builder.append(")");
							} else if (!detailBean.isStay()
									&& TextUtils.isEmpty(detailBean
											.getDistance())) {
								builder.append("(");
								builder.append(TextHelper.highlightColor(
										getString(R.string.report_prompt_no_address),
										30,
										35,
										getResources().getColor(R.color.text_orange)));
								builder.append(")");
							} else if (!detailBean.isStay()
									&& (Double.parseDouble(TextHelper
											.orDefault(
													detailBean.getDistance(),
													"0")) > 5)) {
								// The distance is parsed as a double. "7.5" gives 7.5, which is
								// over 5, so the far prompt is used. An empty distance never gets
								// here because the check above catches it.
								builder.append("(");
								builder.append(String.format(
										getString(R.string.report_prompt_far),
										detailBean.getDistance()));
								builder.append(")");
							}
						}
						// 根据工作机会类型和信息完整度，弹出不同提示
						else if (!TextUtils
								.isEmpty(detailBean.getDiffSkill())) {
							// These are the same reasons in the same order, shown without the
							// interview line or parentheses.
							builder = new SpannableStringBuilder(
									String.format(getString(R.string.report_prompt_skill_gap),
											detailBean.getDiffSkill()));
							builder.append(TextHelper.highlightColor(
									getString(R.string.report_prompt_skill_gap_tip),
									1,
									6,
									getResources().getColor(R.color.text_green)));
						} else if (!TextUtils.isEmpty(detailBean
								.getDiffPreference())) {
							builder = new SpannableStringBuilder(
									String.format(getString(R.string.report_prompt_preference_gap),
											detailBean.getDiffPreference()));
						} else if (!detailBean.isStay()
								&& TextUtils.isEmpty(detailBean.getDistance())) {
							builder = new SpannableStringBuilder(
									TextHelper.highlightColor(
											getString(R.string.report_prompt_no_address),
											30,
											35,
											getResources().getColor(
													R.color.text_orange)));
						} else if (!detailBean.isStay()
								&& (Double.parseDouble(TextHelper.orDefault(
										detailBean.getDistance(), "0")) > 5)) {
							builder = new SpannableStringBuilder(
									String.format(getString(R.string.report_prompt_far),
											detailBean.getDistance()));
						} else {
							// This is the fallback when no reason applies.
							builder = new SpannableStringBuilder(
									getString(R.string.report_prompt_default));
						}

						// In the status-11 branch the time-conflict prompt confirms anyway, as for
						// the other statuses; every other prompt uses the enroll text.
						confirmMsg = getString(detailBean.getWorkTimeIsConflict() ? R.string.report_confirm_anyway : R.string.report_confirm_enroll);
					} else if (detailBean.getIsMatch()) {
						// With no reports left, a matched request skips the dialog and is sent
						// straight to enroll.
						enroll();
						break;
					} else {
						// With no reports left and no match, the prompt asks the worker to share,
						// and the confirm text becomes the share label.
						msg = getString(R.string.report_prompt_no_chance);
						builder = new SpannableStringBuilder(msg);
						builder.append("\n" + getString(R.string.report_prompt_share_tip));
						builder.append("\n");
						String promptMsg = getString(R.string.report_prompt_share_now);
						builder.append(TextHelper.highlightColor(
								promptMsg,
								0,
								promptMsg.length(),
								getResources().getColor(R.color.text_green)));
						confirmMsg = getString(R.string.report_confirm_share);
					}
				} else {
					// These are all resume statuses other than 11. Conflict comes first, then
					// interview, missing distance, far, waiting for appointment and incomplete
					// info.
					if (auntInfo.getSurplusReportNum() > 0) {
						if (detailBean.getWorkTimeIsConflict()) {
							confirmMsg = getString(R.string.report_confirm_anyway);
							builder = new SpannableStringBuilder(
									getString(R.string.report_prompt_time_conflict));
							builder.append(TextHelper.highlightColor(
									getString(R.string.report_prompt_time_conflict_tip),
									0,
									6,
									getResources().getColor(R.color.text_orange)));
						} else {
							// The fixed offsets 32 to 37 assume the resource text places its
							// highlighted words there. The same holds for the 30 to 35, 23 to 29
							// and 13 to 19 ranges.
							if (isTrust) {
								msg = getString(R.string.report_prompt_interview_resume);
								confirmMsg = getString(R.string.report_confirm_resume);
								builder = new SpannableStringBuilder(
										TextHelper.highlightColor(
												msg,
												32,
												37,
												getResources().getColor(
														R.color.text_orange)));
							} else if (!detailBean.isStay()
									&& TextUtils.isEmpty(detailBean
											.getDistance())) {
								builder = new SpannableStringBuilder();
								builder.append(TextHelper.highlightColor(
										getString(R.string.report_prompt_no_address),
										30,
										35,
										getResources().getColor(R.color.text_orange)));
								confirmMsg = getString(R.string.report_confirm_enroll);
							} else if (!detailBean.isStay()
									&& (Double.parseDouble(TextHelper
											.orDefault(
													detailBean.getDistance(),
													"0")) > 5)) {
								builder = new SpannableStringBuilder();
								builder.append(String.format(
										getString(R.string.report_prompt_far),
										detailBean.getDistance()));
								confirmMsg = getString(R.string.report_confirm_enroll);
							} else if (auntInfo.getAuntResumeStatus() == 1
									|| auntInfo.getAuntResumeStatus() == 3) {
								// Resume status 1 or 3 gets the waiting-for-appointment prompt.
								// Any other status falls to the complete-info prompt.
								msg = getString(R.string.report_prompt_wait_appoint);
								confirmMsg = getString(R.string.report_confirm_enroll);
								builder = new SpannableStringBuilder(
										TextHelper.highlightColor(
												msg,
												23,
												29,
												getResources().getColor(
														R.color.text_orange)));
							} else {
								msg = getString(R.string.report_prompt_complete_info);
								confirmMsg = getString(R.string.report_confirm_enroll);
								builder = new SpannableStringBuilder(
										TextHelper.highlightColor(
												msg,
												23,
												29,
												getResources().getColor(
														R.color.text_orange)));
							}
						}
					} else {
						// The same direct enrollment as for status 11 when no reports are left.
						if (detailBean.getIsMatch()) {
							enroll();
							break;
						}
						// When no reports are left and there is no match, the worker is pointed at
						// the resume, with the resume confirm text.
						msg = getString(R.string.report_prompt_no_chance_resume);
						confirmMsg = getString(R.string.report_confirm_resume);
						builder = new SpannableStringBuilder(
								TextHelper.highlightColor(
										msg,
										13,
										19,
										getResources().getColor(R.color.text_orange)));
					}
				}

				// Every non-enroll path above assigns both builder and confirmMsg before reaching
				// here.
				reportDialog.show();
				reportDialog.setTitle(builder);
				reportDialog.setConfirmText(confirmMsg);
			}
			break;
		case R.id.ll_workchance_share:
			showSharePanel();
			break;
		case R.id.iv_workchance_return:
			// The return button repeats onBackPressed's push handling and then calls finish.
			if (fromPush
					&& !AuntApplication.isActivityAlive(MainActivity.class
							.getSimpleName())) {
				intent = new Intent(WorkChanceDetailActivity.this,
						MainActivity.class);
				intent.putExtra("isToWorkChance", true);
				startActivity(intent);
			}
			finish();
			break;
		// The dialog's confirm button and the collect text share this case, so the dialog is
		// dismissed either way before the collect request (type 2) goes out.
		case R.id.dialog_prompt_confirm:
		case R.id.tv_workchance_collect:
			confirmDialog.dismiss();
			loadingDialog.show();
			RequestManager.getInstance().addRequest(
					false,
					TAG,
					new WorkChanceCollectRequest(this,
							createResponseListener(2),
							createErrorListener(true, this)));
			break;
		case R.id.tv_workchance_share_msg:
			// The SMS composer is opened with the short link formatted into the body through %s.
			intent = new Intent(Intent.ACTION_VIEW);
			intent.putExtra("sms_body", String.format(
					"\u7ed9\u4f60\u63a8\u8350\u4e00\u4e2a\u3010\u5bb6\u653f\u65e0\u5fe7\u3011\u7684\u597d\u5de5\u4f5c\uff0c\u70b9\u51fb%s \u67e5\u770b\u8be6\u60c5\u548c\u62a5\u540d",
					this.shortShareLink));
			intent.setType("vnd.android-dir/mms-sms");
			startActivity(intent);

			break;
		case R.id.tv_workchance_share_qq:
			// A new Tencent instance is created on every QQ share tap.
			Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID",
					getApplicationContext());
			QqShareHelper.getInstance(this);
			QqShareHelper.shareToQq(
					tencent,
					"\u7ed9\u4f60\u63a8\u8350\u4e00\u4e2a\u3010\u5bb6\u653f\u65e0\u5fe7\u3011\u7684\u597d\u5de5\u4f5c\uff0c\u70b9\u51fb\u67e5\u770b\u8be6\u60c5\u548c\u62a5\u540d",
					longShareLink);
			break;
		case R.id.tv_workchance_share_wechat_session:
			WeChatShare.getInstance(this);
			WeChatShare.shareToSession(longShareLink,
					"\u7ed9\u4f60\u63a8\u8350\u4e00\u4e2a\u3010\u5bb6\u653f\u65e0\u5fe7\u3011\u7684\u597d\u5de5\u4f5c\uff0c\u70b9\u51fb\u67e5\u770b\u8be6\u60c5\u548c\u62a5\u540d");
			break;
		case R.id.tv_workchance_share_wechat_timeline:
			WeChatShare.getInstance(this);
			WeChatShare.shareToTimeline(longShareLink,
					"\u7ed9\u4f60\u63a8\u8350\u4e00\u4e2a\u3010\u5bb6\u653f\u65e0\u5fe7\u3011\u7684\u597d\u5de5\u4f5c\uff0c\u70b9\u51fb\u67e5\u770b\u8be6\u60c5\u548c\u62a5\u540d");
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_chance_detail);
		// confirmDialog sends its taps here. reportDialog uses clickListener instead.
		confirmDialog = new PromptDialog(this, this);
		reportDialog = new PromptDialog(this, clickListener);
		loadingDialog = new LoadingDialog(this);

		requestId = getIntent().getStringExtra("requestID");
		checkCountView = (TextView) findViewById(R.id.tv_aunt_check_count);

		fromPush = getIntent().getBooleanExtra("isPush", false);
		// The aunt info is reloaded from preferences on each create and stored on AuntApplication
		// as well as in auntInfo.
		AuntApplication.auntInfoBean = (AuntInfoBean) ObjectPrefs.getObject(
				"auntInfoBean", this);
		auntInfo = AuntApplication.auntInfoBean;
		contentLayout = (LinearLayout) findViewById(R.id.ll_workchance_content);
		statusView = (TextView) findViewById(R.id.tv_workchance_status);
		extraView = (TextView) findViewById(R.id.tv_workchance_extra);
		findViewById(R.id.ll_workchance_share).setOnClickListener(this);
		stayHomeView = (TextView) findViewById(R.id.tv_workchance_stay_home);
		ageRangeView = (TextView) findViewById(R.id.tv_workchance_age_range);
		salaryView = (TextView) findViewById(R.id.tv_workchance_salary);
		languageView = (TextView) findViewById(R.id.tv_workchance_language);
		serviceTimeView = (TextView) findViewById(R.id.tv_workchance_service_time);
		// This view's id is ll_aunt_address, the same id onClick checks when a missing distance
		// makes it clickable.
		addressView = (TextView) findViewById(R.id.ll_aunt_address);
		requirementView = (TextView) findViewById(R.id.tv_work_requirement);
		requestSkillList = (WorkContentLinearLayoutForListView) findViewById(R.id.ll_request_skill_list);
		View backReturn = findViewById(R.id.iv_workchance_return);
		numberView = (TextView) findViewById(R.id.tv_workchance_number);
		((TextView) findViewById(R.id.tv_common_head_title))
				.setText(R.string.work_chance_detail_title);
		backReturn.setVisibility(View.VISIBLE);
		backReturn.setOnClickListener(this);
		photoView = (ImageView) findViewById(R.id.iv_order_hr_photo);
		actionButton = (Button) findViewById(R.id.btn_workchance_apply);
		actionButton.setOnClickListener(this);
		appointLayout = (LinearLayout) findViewById(R.id.ll_aunt_appoint);
		appointStationView = (TextView) findViewById(R.id.tv_aunt_appoint_station);
		appointTimeView = (TextView) findViewById(R.id.tv_aunt_appoint_time);
		confirmButton = (Button) findViewById(R.id.btn_workchance_confirm);
		confirmButton.setOnClickListener(this);
		// The share panel is inflated without a parent and is shown later through sharePopup. Its
		// four items all route to onClick.
		sharePanel = this.getLayoutInflater().inflate(R.layout.dialog_work_chance_share, null);
		sharePanel.findViewById(R.id.tv_workchance_share_wechat_timeline)
				.setOnClickListener(this);
		sharePanel.findViewById(R.id.tv_workchance_share_msg).setOnClickListener(
				this);
		sharePanel.findViewById(R.id.tv_workchance_share_qq).setOnClickListener(this);
		sharePanel.findViewById(R.id.tv_workchance_share_wechat_session)
				.setOnClickListener(this);
		FrameAnimationHelper.startFrameAnimation(photoView);
		resumeBadgeView = (ImageView) findViewById(R.id.iv_workchance_border);
		interviewTimeView = (TextView) findViewById(R.id.tv_workchance_interview_time);// 面试时间
		smsObserver = new SentSmsObserver(this, new Handler());
		skillListView = (LinearLayoutForListView) findViewById(R.id.llfl_work_skill);
		emptyLayout = (LinearLayout) findViewById(R.id.ll_messgae_empty);
		matchBadgeView = (ImageView) findViewById(R.id.iv_work_chance_match);
		// Watches the SMS provider and all its descendant URIs. onDestroy removes this
		// registration.
		getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true,
				smsObserver);

		// Response type 3. The detail request below uses 0, enrollment uses 1 and collect uses 2,
		// all going to WorkChanceResponseListener.
		RequestManager.getInstance().addRequest(
				false,
				TAG,
				new WorkChanceRelatedRequest(this, createResponseListener(3),
						createErrorListener(false, this)));
		// 显示动画
		startLoadingAnim();
		// This is the detail request, type 0. Its error listener uses true, as the collect request
		// does, while the related request uses false.
		RequestManager.getInstance().addRequest(
				false,
				TAG,
				new WorkChanceInfoRequest(this, createResponseListener(0),
						createErrorListener(true, this)));
	}

	@Override
	protected void onDestroy() {
		// Cancelling by TAG stops pending requests made by this screen from calling back after it
		// is gone.
		RequestManager.getInstance().cancelAll(TAG);
		// This removes the observer registered in onCreate so it no longer holds this activity.
		getContentResolver().unregisterContentObserver(smsObserver);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

}
