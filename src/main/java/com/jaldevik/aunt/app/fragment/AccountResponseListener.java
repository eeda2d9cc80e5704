/*
 * Handles the account list response for AccountFragment. It hides the loading view, parses the
 * body as a list of AuntAccountBean, and hands a successful result to
 * AccountFragment.handleAccountsResult.
 */
package com.jaldevik.aunt.app.fragment;

import com.android.volley.Response;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.parser.ResultService;
import com.jaldevik.aunt.app.util.TextHelper;
import com.jaldevik.aunt.app.util.ToastUtil;

final class AccountResponseListener implements Response.Listener<String> {

    final AccountFragment fragment;

    AccountResponseListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(String response) {
        // Hidden first, so the loading view goes away even when the body is null or cannot be
        // parsed.
        fragment.hideLoading();
        if (response != null) {
            BaseResultBean result = ResultService.getInstance(fragment.activity)
                    .parseGeneric(response, new AccountListTypeToken(this));// 解析返回数据
            // A null body or a null parse result ends here with no toast.
            if (result != null) {
                if (result.isSuccess()) {
                    AccountFragment.handleAccountsResult(fragment, result);
                } else {
                    // Shows the server message through TextHelper.orDefault, with the generic
                    // error text as the default.
                    ToastUtil.show(fragment.activity,
                            TextHelper.orDefault(result.getMsg(),
                                    fragment.getString(R.string.error_prompt)));
                }
            }
        }
    }
}
