/*
 * Handles the order detail screen's responses, with the branch picked by the action given at
 * construction. Action 0 parses an OrderInfoBean for showOrderInfo. Action 1 checks a state
 * result: on success it opens MainActivity with isPush set and closes this screen; otherwise it
 * shows the server message, or a default one, as a long toast.
 */
package com.jaldevik.aunt.app.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.Response;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.bean.OrderInfoBean;
import com.jaldevik.aunt.app.parser.ResultService;
import com.jaldevik.aunt.app.util.ToastUtil;

/**
 * 订单详情 .
 */
final class OrderDetailResponseListener implements Response.Listener {

    /** Activity. */
    final OrderDetailActivity activity;

    /** 执行动作. */
    private final int action;

    /**
     * 构造.
     * 
     * @param activity
     *            Activity
     * @param action
     *            执行动作
     */
    OrderDetailResponseListener(OrderDetailActivity activity,
            int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        ResultService resultService = ResultService.getInstance(activity);
        // Action 0 parses an OrderInfoBean for showOrderInfo; action 1 only checks success of a
        // fetchResult bean; other values are ignored.
        switch (action) {
            case 0:
                BaseResultBean orderResultBean = resultService.parseClass(
                        result, OrderInfoBean.class);
                // Action 0 passes the parsed bean on without a null check and does not dismiss the
                // loading dialog.
                OrderDetailActivity.showOrderInfo(activity, orderResultBean);
                break;
            case 1:
                activity.loadingDialog.dismiss();
                BaseResultBean stateResultBean = resultService.fetchResult(
                        result);
                // A null bean and an unsuccessful one both fall through to the error toast.
                if (stateResultBean != null && stateResultBean.isSuccess()) {
                    Intent intent = new Intent(activity,
                            MainActivity.class);
                    // isPush is sent as true, and finish() runs after startActivity, so this
                    // screen closes once MainActivity has been started.
                    intent.putExtra("isPush", true);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    // Example: a failed bean with a null or empty msg gives the common_exception
                    // text, while a msg of "x" shows "x". This toast uses showLong.
                    String message = "";
                    if (stateResultBean != null
                            && !TextUtils.isEmpty(stateResultBean.getMsg())) {
                        message = stateResultBean.getMsg();
                    } else {
                        message = activity.getResources().getString(
                                R.string.common_exception);
                    }
                    ToastUtil.showLong(activity, message);
                }
                break;
            default:
                break;
        }

    }
}
