/*
 * Gson type token for a list of WorkChanceListBean, which WorkChanceResponseListener passes when
 * parsing a page; Gson reads the element type from the generic superclass.
 */
package com.jaldevik.aunt.app.fragment;

import com.google.gson.reflect.TypeToken;
import com.jaldevik.aunt.app.bean.WorkChanceListBean;

import java.util.List;

final class WorkChanceListTypeToken extends TypeToken<List<WorkChanceListBean>> {
    final WorkChanceResponseListener listener;

    WorkChanceListTypeToken(WorkChanceResponseListener listener) {
        this.listener = listener;
    }
}
