package com.jaldevik.aunt.app.fragment;

import com.jaldevik.aunt.app.bean.WorkChanceListBean;

import java.util.List;

/**
 * Fixes the type argument to List<WorkChanceListBean> for parseGeneric. The listener field is not
 * read.
 */
final class WorkChanceListTypeToken extends com.a.a.c.a<List<WorkChanceListBean>> {
    final WorkChanceResponseListener listener;

    WorkChanceListTypeToken(WorkChanceResponseListener listener) {
        this.listener = listener;
    }
}
