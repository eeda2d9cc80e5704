/*
 * Error callback for the work chance detail requests. Any Volley error dismisses the loading
 * dialog and shows the common exception toast; the error object itself is not read.
 */
package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.util.ToastUtil;

/**
 * 请求数据异常处理.
 */
final class WorkChanceErrorListener implements Response.ErrorListener {

    /** Activity. */
    final WorkChanceDetailActivity activity;

    /**
     * 构造.
     * 
     * @param activity
     *            Activity
     */
    WorkChanceErrorListener(WorkChanceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(activity, R.string.common_exception);
    }

}
