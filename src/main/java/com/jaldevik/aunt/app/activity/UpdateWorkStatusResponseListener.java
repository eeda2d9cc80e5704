/*
 * Handles the work status update result. It dismisses the loading dialog and reads the response
 * through fetchResult. On success it shows a success toast and finishes the screen; a null result
 * or a failure shows an error toast and leaves the screen open.
 */
package com.jaldevik.aunt.app.activity;

import android.text.TextUtils;

import com.android.volley.Response;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.parser.ResultService;
import com.jaldevik.aunt.app.util.ToastUtil;

/**
 * 修改工作状态响应.
 */
final class UpdateWorkStatusResponseListener implements Response.Listener {

    /** Activity. */
    final UpdateWorkStatusActivity activity;

    /**
     * 构造.
     * 
     * @param activity
     *            Activity
     */
    UpdateWorkStatusResponseListener(UpdateWorkStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        // The dialog is dismissed before parsing, so it closes on every outcome, including a null
        // bean.
        activity.loadingDialog.dismiss();
        BaseResultBean baseResultBean = ResultService.getInstance(activity)
                .fetchResult(result);
        if (baseResultBean == null) {
            ToastUtil.show(activity, R.string.common_exception);
        } else {
            if (baseResultBean.isSuccess()) {
                ToastUtil.show(activity, "设置成功");
                activity.finish();
            } else {
                // A null or empty msg falls back to common_exception, so some text is always
                // shown.
                String message = baseResultBean.getMsg();
                ToastUtil.show(activity,
                        TextUtils.isEmpty(message)
                                ? activity.getString(R.string.common_exception)
                                : message);
            }
        }
    }
}
