/*
 * Error callback for the main screen's requests. A failed request is ignored, so no message is
 * shown and the screen keeps its current state.
 */
package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 首页错误回调.
 */
final class MainErrorListener implements Response.ErrorListener {

    /** 首页Activity. */
    final MainActivity activity;

    /**
     * 构造.
     * 
     * @param activity
     *            首页Activity
     */
    MainErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // 请求失败时不做处理
    }

}
