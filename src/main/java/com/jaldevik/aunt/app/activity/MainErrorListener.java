package com.jaldevik.aunt.app.activity;

import com.android.volley.ac;
import com.android.volley.w;

/**
 * 首页错误回调.
 */
final class MainErrorListener implements w {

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

    /**
     * Errors leave the home screen as it is, with no message shown to the user.
     */
    @Override
    public void a(ac error) {
        // 请求失败时不做处理
    }

}
