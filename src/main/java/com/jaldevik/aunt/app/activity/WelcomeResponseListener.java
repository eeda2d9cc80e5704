/*
 * Handles the welcome screen's system info response: a non-empty body is parsed as a
 * SystemInfoBean and passed to WelcomeActivity.handleSystemInfo.
 */
package com.jaldevik.aunt.app.activity;

import android.text.TextUtils;

import com.android.volley.Response;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.bean.SystemInfoBean;
import com.jaldevik.aunt.app.parser.ResultService;

/**
 * 欢迎界面的数据响应.
 */
final class WelcomeResponseListener implements Response.Listener {

    /** Activity. */
    final WelcomeActivity activity;

    /**
     * 构造.
     * 
     * @param activity
     *            Activity
     */
    WelcomeResponseListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        // A null or empty body is dropped without calling handleSystemInfo, so the welcome screen
        // gets no callback for it.
        if (!TextUtils.isEmpty(result)) {
            BaseResultBean bean = ResultService.getInstance(activity)
                    .parseClass(result, SystemInfoBean.class);
            WelcomeActivity.handleSystemInfo(activity, bean);
        }
    }

}
