/*
 * Handles the account detail response. It hides the activity's loading view, parses the string
 * body into an AccountDetailBean through ResultService, and passes the bean to
 * AccountDetailActivity.showResult.
 */
package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.bean.AccountDetailBean;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.parser.ResultService;

/**
 * 监听返回.
 */
final class AccountDetailResponseListener implements Response.Listener {

    /** Activity. */
    final AccountDetailActivity activity;

    /**
     * 构造.
     * 
     * @param activity
     *            Activity
     */
    AccountDetailResponseListener(AccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;

        // The loading view is hidden before the null check, so it goes away even when nothing is
        // shown.
        activity.hideLoadingView();
        // A null result skips showResult entirely, while an empty string is still parsed.
        if (result != null) {
            BaseResultBean bean = ResultService.getInstance(activity)
                    .parseClass(result, AccountDetailBean.class);
            AccountDetailActivity.showResult(activity, bean);
        }

    }

}
