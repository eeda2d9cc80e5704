/*
 * Handles the work chance detail screen's responses, with the branch chosen by the action fixed at
 * construction. Action 0 hides the photo view and shows the parsed detail. Action 1 handles a
 * report result: it updates the button, the remaining report count and the saved aunt info, then
 * opens the success screen. Action 2 handles an appointment result, and action 3 fills a work
 * list.
 */
package com.jaldevik.aunt.app.activity;

import android.content.Intent;
import android.view.View;

import com.android.volley.Response;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.adapter.WorkChanceAdapter;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.bean.WorkChanceDetailBean;
import com.jaldevik.aunt.app.bean.WorkChanceListBean;
import com.jaldevik.aunt.app.fragment.WorkChanceFragment;
import com.jaldevik.aunt.app.parser.ResultService;
import com.jaldevik.aunt.app.util.ObjectPrefs;
import com.jaldevik.aunt.app.util.TextHelper;
import com.jaldevik.aunt.app.util.ToastUtil;

import java.util.List;

/**
 * 接单返回.
 */
final class WorkChanceResponseListener implements Response.Listener {

    /** Activity. */
    final WorkChanceDetailActivity activity;

    /** 接单动作. */
    private final int action;

    /**
     * 构造.
     * 
     * @param activity
     *            Activity
     * @param action
     *            接单动作
     */
    WorkChanceResponseListener(WorkChanceDetailActivity activity,
            int action) {
        this.activity = activity;
        // action selects the onResponse branch; a value outside 0 to 3 means the response is
        // ignored.
        this.action = action;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        BaseResultBean bean;
        ResultService resultService = ResultService.getInstance(activity);
        switch (action) {
            case 0:
                activity.photoView.setVisibility(View.GONE);
                bean = resultService.parseClass(result,
                        WorkChanceDetailBean.class);
                WorkChanceDetailActivity.showDetail(activity, bean);
                break;
            case 1:
                bean = resultService.fetchResult(result);
                // The dialog is dismissed after parsing but before the success check, so it closes
                // on both outcomes.
                activity.loadingDialog.dismiss();
                if (bean.isSuccess()) {
                    // On success the static WorkChanceFragment.needReload flag is set to true. The
                    // button is then greyed out, made unclickable and relabelled as waiting, so it
                    // cannot start another report.
                    WorkChanceFragment.needReload = true;

                    activity.actionButton
                            .setBackgroundResource(R.drawable.bt_grey_bg);
                    activity.actionButton.setClickable(false);
                    activity.actionButton
                            .setText(R.string.order_detail_action_wait);
                    // The remaining report count drops by one locally, and auntInfo is written to
                    // ObjectPrefs under auntInfoBean, so later reads of that key see the new
                    // count. Example: 3 remaining becomes 2.
                    activity.auntInfo
                            .setSurplusReportNum(
                                    activity.auntInfo.getSurplusReportNum() - 1);
                    ObjectPrefs.putObject(activity.auntInfo, "auntInfoBean",
                            activity);
                    // The success screen gets both share links and the request id under
                    // shortShareLink, longShareLink and requestID, and applyState(1) runs after
                    // startActivity.
                    Intent intent = new Intent(activity,
                            ApplySucceedActivity.class);
                    intent.putExtra("shortShareLink", activity.shortShareLink);
                    intent.putExtra("longShareLink", activity.longShareLink);
                    intent.putExtra("requestID", activity.requestId);
                    activity.startActivity(intent);
                    activity.applyState(1);

                } else {
                    // On failure the server msg is shown, with common_exception as the default
                    // passed to TextHelper.orDefault.
                    ToastUtil.show(activity, TextHelper.orDefault(
                            bean.getMsg(), activity.getString(
                                    R.string.common_exception)));
                }
                break;
            case 2:
                bean = resultService.fetchResult(result);
                activity.loadingDialog.dismiss();
                if (bean.isSuccess()) {
                    WorkChanceFragment.needReload = true;
                    activity.appointLayout.setVisibility(View.GONE);
                    activity.applyState(3);
                    ToastUtil.show(activity, R.string.work_chance_apply_toast);
                } else {
                    ToastUtil.show(activity, TextHelper.orDefault(
                            bean.getMsg(), activity.getString(
                                    R.string.common_exception)));
                }
                break;
            case 3:
                bean = resultService.parseGeneric(result,
                        new WorkChanceListTypeToken(this));
                if (bean != null && bean.getObject() != null) {
                    @SuppressWarnings("unchecked")
                    List<WorkChanceListBean> list = (List<WorkChanceListBean>) bean
                            .getObject();
                    // Example: an empty list leaves emptyLayout and the adapter untouched, while a
                    // list of two items makes emptyLayout visible and shows both through a
                    // WorkChanceAdapter.
                    if (list != null && list.size() > 0) {
                        activity.emptyLayout.setVisibility(View.VISIBLE);

                        activity.skillListView.setAdapter(new WorkChanceAdapter(
                                activity, list));
                    }
                }
                break;
            default:
                break;
        }

    }

}
