package com.jaldevik.aunt.app.activity;

import com.android.volley.toolbox.y;
import com.android.volley.w;
import com.android.volley.x;
import com.jaldevik.aunt.app.api.WorkApi;

import java.util.Map;

/**
 * 获取结算收入详情的请求.
 */
final class MonthAccountsListRequest extends y {

    /** Activity. */
    final MonthAccountsListActivity activity;

    /**
     * 构造.
     * 
     * @param activity
     *            Activity
     * @param listener
     *            数据返回
     * @param errorListener
     *            异常处理
     */
    MonthAccountsListRequest(MonthAccountsListActivity activity,
            x listener, w errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    /**
     * firstParam and secondParam are read when l() is called, so changes made after construction
     * still reach getCycleWorkDetail.
     */
    @Override
    protected Map<String, String> l() {
        WorkApi workApi = new WorkApi(activity);
        return workApi.getCycleWorkDetail(activity.firstParam,
                activity.secondParam);
    }

}
