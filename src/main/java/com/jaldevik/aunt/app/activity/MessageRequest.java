/*
 * Builds the parameters for the message list. Each getParams call creates an AuntApi on the
 * activity and asks getAuntMessages for the activity's current page.
 */
package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.AuntApi;

import java.util.Map;

/**
 * 请求数据.
 */
final class MessageRequest extends ApiRequest {

    /** Activity */
    final MessageActivity activity;

    /**
     * 构造.
     * 
     * @param activity
     *            Activity
     * @param listener
     *            成功侦听
     * @param errorListener
     *            错误侦听
     */
    MessageRequest(MessageActivity activity, Response.Listener listener,
            Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        AuntApi auntApi = new AuntApi(activity);
        // page is read here rather than stored at construction, so the page set on the activity
        // when the parameters are built is the one requested.
        return auntApi.getAuntMessages(activity.page);
    }

}
