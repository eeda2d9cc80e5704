package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.WorkApi;

import java.util.Map;

/**
 * 获取结算收入详情的请求.
 */
final class MonthAccountsListRequest extends ApiRequest {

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
            Response.Listener listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    /**
     * year and month are read when getParams() is called, so changes made after construction
     * still reach getCycleWorkDetail.
     */
    @Override
    protected Map<String, String> getParams() {
        WorkApi workApi = new WorkApi(activity);
        return workApi.getCycleWorkDetail(activity.year,
                activity.month);
    }

}
