package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.SystemApi;

import java.util.Map;

/**
 * 欢迎界面的请求.
 */
final class WelcomeRequest extends ApiRequest {

    /** Activity. */
    final WelcomeActivity activity;

    /** Token. */
    private final String token;

    /**
     * 构造.
     * 
     * @param activity
     *            Activity
     * @param listener
     *            成功侦听
     * @param errorListener
     *            错误侦听
     * @param token
     *            令牌
     */
    WelcomeRequest(WelcomeActivity activity, Response.Listener listener,
            Response.ErrorListener errorListener, String token) {
        super(listener, errorListener);
        this.activity = activity;
        // The token is fixed at construction and passed to getSystem every time getParams() is
        // called.
        this.token = token;
    }

    @Override
    protected Map<String, String> getParams() {
        SystemApi systemApi = new SystemApi(activity);
        return systemApi.getSystem(token);
    }

}
