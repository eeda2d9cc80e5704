/*
 * Handles one page of work chances for WorkChanceFragment. It parses the body into
 * WorkChanceListBean items, finishes the pull-to-refresh state, replaces or appends to the
 * fragment's list and advances its page, then shows either the list or one empty view. The
 * fragment's loadMode decides replace versus append and the no-more-data toast. requestType and
 * the stored resume status decide which empty view appears.
 */
package com.jaldevik.aunt.app.fragment;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.bean.WorkChanceListBean;
import com.jaldevik.aunt.app.parser.ResultService;
import com.jaldevik.aunt.app.util.ToastUtil;

import java.util.List;

final class WorkChanceResponseListener implements Response.Listener<String> {
    final WorkChanceFragment fragment;
    /**
     * Decides the empty view: type 1 shows emptyView, and type 0 chooses by stored resume status.
     */
    private final int requestType;

    WorkChanceResponseListener(WorkChanceFragment fragment, int requestType) {
        this.fragment = fragment;
        this.requestType = requestType;
    }

    @Override
    public final void onResponse(String response) {
        // Hidden before parsing, so the first-load animation stops on every response, including
        // failed ones.
        fragment.loadingImageView.setVisibility(View.GONE);
        BaseResultBean baseResultBean = ResultService.getInstance(fragment.getActivity())
                .parseGeneric(response, new WorkChanceListTypeToken(this));// 解析返回数据
        // An unparseable body only shows a toast; the refresh state, the list and the views are
        // left as they were.
        if (baseResultBean == null) {// 返回null,提示失败
            ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.error_prompt));// 提示用户
        } else {
            // A result flagged unsuccessful is shown as a toast but still processed below, using
            // whatever object it carries.
            if (!baseResultBean.isSuccess()) {
                ToastUtil.show(
                        fragment.getActivity(),
                        TextUtils.isEmpty(baseResultBean.getMsg()) ? fragment
                                .getString(R.string.error_prompt) : baseResultBean
                                .getMsg());
            }
            List<WorkChanceListBean> beans = (List<WorkChanceListBean>) baseResultBean
                    .getObject();
            // Posts the finish message for refresh (0) or load more (1); a first load (-1) posts
            // nothing.
            fragment.sendRefreshState(fragment.loadMode);
            int listSize = beans != null ? beans.size() : 0;
            // 保存数据
            if (listSize > 0) {
                if (fragment.loadMode == 0) {
                    fragment.dataList.clear();
                }
                fragment.dataList.addAll(beans);
                fragment.adapter.notifyDataSetChanged();
                fragment.pageIndex++;
            } else {// 没有数据
                // An empty load-more page shows the no-more-data toast. An empty refresh or first
                // load keeps whatever dataList already holds.
                if (fragment.loadMode == 1) {
                    ToastUtil.show(fragment.getActivity(),
                            R.string.no_more_data);
                }
            }
            // All four empty views are hidden first, so at most one is shown below.
            fragment.noDataText.setVisibility(View.GONE);
            fragment.noResumeLayout.setVisibility(View.GONE);
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.GONE);
            // Over a non-empty list, the resume hint appears when the stored resume status is
            // below 11.
            if (fragment.dataList != null && fragment.dataList.size() > 0) {
                if (fragment.auntInfoBean != null
                        && fragment.auntInfoBean.getAuntResumeStatus() < 11) {
                    fragment.resumeHintLayout.setVisibility(View.VISIBLE);
                }
                fragment.refreshLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.refreshLayout.setVisibility(View.GONE);
                // With no items, type 1 shows the generic empty view. Type 0 shows noDataText
                // without stored info, noResumeLayout for status below 11, and emptyLayout
                // otherwise.
                if (requestType == 1) {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                } else {
                    if (fragment.auntInfoBean == null) {
                        fragment.noDataText.setVisibility(View.VISIBLE);
                    } else if (fragment.auntInfoBean.getAuntResumeStatus() < 11) {
                        fragment.noResumeLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.emptyLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
