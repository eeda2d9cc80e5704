package com.jaldevik.aunt.app.activity;

import com.android.volley.toolbox.y;
import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.aunt.app.api.RequestApi;

import java.util.Map;

/**
 * 修改工作的接口.
 */
final class UpdateWorkStatusRequest extends y {

    /** Activity */
    final UpdateWorkStatusActivity activity;

    /**
     * 构造.
     * 
     * @param activity
     *            Activity
     * @param listener
     *            成功
     * @param errorListener
     *            异常
     */
    UpdateWorkStatusRequest(UpdateWorkStatusActivity activity,
            x listener, w errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    /**
     * findWork takes no activity field; the activity is only the RequestApi constructor argument.
     */
    @Override
    protected Map<String, String> l() {
        RequestApi requestApi = new RequestApi(activity);
        return requestApi.findWork();
    }
}
