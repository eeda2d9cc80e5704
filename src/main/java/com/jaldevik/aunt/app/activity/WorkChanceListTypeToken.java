/*
 * A Gson TypeToken subclass carrying List<WorkChanceListBean>, used by
 * WorkChanceResponseListener's action 3 so parseGeneric can build the list elements with their
 * type.
 */
package com.jaldevik.aunt.app.activity;

import com.google.gson.reflect.TypeToken;
import com.jaldevik.aunt.app.bean.WorkChanceListBean;

import java.util.List;

/**
 * List的结果.
 */
final class WorkChanceListTypeToken
        extends TypeToken<List<WorkChanceListBean>> {

    /** Response. */
    final WorkChanceResponseListener responseListener;

    /**
     * 构造.
     * 
     * @param responseListener
     *            Response
     */
    WorkChanceListTypeToken(WorkChanceResponseListener responseListener) {
        this.responseListener = responseListener;
    }
}
