package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.bean.CycleWorkDetailBean;
import com.jaldevik.aunt.app.parser.ResultService;

/**
 * 获取结算详情返回.
 */
final class MonthAccountsResponseListener implements Response.Listener {

    /** Activity. */
    final MonthAccountsListActivity activity;

    /**
     * 构造.
     * 
     * @param activity
     *            Activity
     */
    MonthAccountsResponseListener(MonthAccountsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;

        // Parsed as CycleWorkDetailBean, and the bean goes to showAccounts without a null
        // check here.
        BaseResultBean bean = ResultService.getInstance(activity).parseClass(
                result, CycleWorkDetailBean.class);
        MonthAccountsListActivity.showAccounts(activity, bean);
    }

}
