/*
 * Gson TypeToken subclass that records List of WorkChanceListBean as a type available at runtime,
 * and holds the ApplySucceedResponseListener passed to it.
 */
package com.jaldevik.aunt.app.activity;

import com.google.gson.reflect.TypeToken;
import com.jaldevik.aunt.app.bean.WorkChanceListBean;

import java.util.List;

final class WorkChanceListType extends TypeToken<List<WorkChanceListBean>> {

    WorkChanceListType(ApplySucceedResponseListener applySucceedResponseListener) {
	responseListener = applySucceedResponseListener;
    }

    final ApplySucceedResponseListener responseListener;
}
