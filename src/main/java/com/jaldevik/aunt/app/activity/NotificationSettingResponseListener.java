/*
 * Handles both responses of the notification settings screen, with the branch chosen by the action
 * fixed at construction. Action 0 parses a SettingBean and shows it. Action 1 reads a save result,
 * then either finishes the screen or shows an error toast. The loading view is hidden for every
 * action.
 */
package com.jaldevik.aunt.app.activity;

import android.text.TextUtils;

import com.android.volley.Response;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.bean.SettingBean;
import com.jaldevik.aunt.app.parser.ResultService;
import com.jaldevik.aunt.app.util.ToastUtil;

/**
 * 获取保姆的通知设置接口.
 */
final class NotificationSettingResponseListener implements Response.Listener {

    /** Activity. */
    final NotificationSettingActivity activity;

    /** 当前任务 */
    private final int action;

    /**
     * 构造.
     * 
     * @param activity
     *            Activity
     * @param action
     *            当前请求任务
     */
    NotificationSettingResponseListener(NotificationSettingActivity activity,
            int action) {
        this.activity = activity;
        // action selects the branch in onResponse; any value other than 0 or 1 only hides the
        // loading view.
        this.action = action;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        activity.hideLoadingView();
        ResultService resultService = ResultService.getInstance(activity);
        switch (action) {
            case 0:
                BaseResultBean bean = resultService.parseClass(result,
                        SettingBean.class);
                NotificationSettingActivity.showSettings(activity, bean);
                break;
            case 1:
                // Only action 1 dismisses the loading dialog; action 0 never touches it.
                activity.loadingDialog.dismiss();
                BaseResultBean baseResultBean = resultService
                        .fetchResult(result);
                // A null bean and a bean reporting failure both take the error toast path.
                if (baseResultBean != null && baseResultBean.isSuccess()) {
                    ToastUtil.show(activity, R.string.common_success);
                    activity.finish();
                } else {
                    String message = null;
                    // Example: a failed bean whose msg is "" falls back to the common_exception
                    // string, the same text a null bean gets.
                    if (baseResultBean != null
                            && !TextUtils.isEmpty(baseResultBean.getMsg())) {
                        // 接口错误信息
                        message = baseResultBean.getMsg();
                    } else {
                        // 默认异常信息
                        message = activity
                                .getString(R.string.common_exception);
                    }
                    ToastUtil.show(activity, message);
                }
                break;
            default:
                break;
        }

    }

}
