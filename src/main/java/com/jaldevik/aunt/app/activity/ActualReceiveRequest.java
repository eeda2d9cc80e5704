package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.IncomeApi;
import com.jaldevik.aunt.app.util.DateUtils;

import java.util.Map;

/**
 * 获取结算收入详情的请求.
 */
final class ActualReceiveRequest extends ApiRequest {

    /** Activity. */
    final ActualReceiveActivity activity;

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
    ActualReceiveRequest(ActualReceiveActivity activity,
            Response.Listener listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
        this.activity = activity;
    }

    /**
     * Both dates go through DateUtils.formatDate when getParams() is called, so startDate and
     * endDate must be set before then.
     */
    @Override
    protected Map<String, String> getParams() {
        IncomeApi incomeApi = new IncomeApi(activity);
        return incomeApi.getIncomeDetail(DateUtils.formatDate(activity.startDate),
                DateUtils.formatDate(activity.endDate));
    }

}
