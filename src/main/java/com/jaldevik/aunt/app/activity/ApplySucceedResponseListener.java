/*
 * Fills the list shown after a successful application. The response is parsed as a
 * List<WorkChanceListBean> with WorkChanceListType, and a non-empty list makes the container
 * visible and sets a WorkChanceAdapter on the list view.
 */
package com.jaldevik.aunt.app.activity;

import android.view.View;

import com.android.volley.Response;
import com.jaldevik.aunt.app.adapter.WorkChanceAdapter;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.bean.WorkChanceListBean;
import com.jaldevik.aunt.app.parser.ResultService;

import java.util.List;

/**
 * 返回监听.
 * 
 */
final class ApplySucceedResponseListener implements Response.Listener {

    /** Activity. */
    final ApplySucceedActivity activity;

    /**
     * 构造.
     * 
     * @param activity
     *            activity
     */
    ApplySucceedResponseListener(ApplySucceedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        BaseResultBean bean = ResultService.getInstance(activity)
                .parseGeneric(result, new WorkChanceListType(this));
        // If the bean, its object or the list is null or empty, nothing changes, and the container
        // keeps the visibility it already has.
        if (bean != null && bean.getObject() != null) {
            // The cast is unchecked because getObject returns a plain Object; the token passed to
            // parseGeneric decides the element type.
            @SuppressWarnings("unchecked")
            List<WorkChanceListBean> list = (List<WorkChanceListBean>) bean
                    .getObject();
            if (list != null && list.size() > 0) {
                activity.container.setVisibility(View.VISIBLE);
                activity.listView
                        .setAdapter(new WorkChanceAdapter(activity, list));
            }
        }
    }
}
