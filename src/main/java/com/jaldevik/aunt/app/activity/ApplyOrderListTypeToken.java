/*
 * A Gson TypeToken subclass for List<WorkChanceListBean>, so the generic list type is kept at
 * runtime for ResultService.parseGeneric in the apply-order listener.
 */
package com.jaldevik.aunt.app.activity;

import com.google.gson.reflect.TypeToken;
import com.jaldevik.aunt.app.bean.WorkChanceListBean;

import java.util.List;

/**
 * List类型.
 */
final class ApplyOrderListTypeToken
        extends TypeToken<List<WorkChanceListBean>> {

    /**
     * 监听返回.
     */
    final ApplyOrderResponseListener responseListener;

    /**
     * 构造.
     * 
     * @param responseListener
     *            监听返回
     */
    ApplyOrderListTypeToken(
            ApplyOrderResponseListener responseListener) {
        this.responseListener = responseListener;
    }
}
