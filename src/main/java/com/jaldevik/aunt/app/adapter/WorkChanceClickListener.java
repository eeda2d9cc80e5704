/*
 * Opens WorkChanceDetailActivity for one row from the adapter's context, passing the bean's
 * getRequestID value as the "requestID" extra. The bean is fixed when the listener is made.
 */
package com.jaldevik.aunt.app.adapter;

import android.content.Intent;
import android.view.View;

import com.jaldevik.aunt.app.activity.WorkChanceDetailActivity;
import com.jaldevik.aunt.app.bean.WorkChanceListBean;

/**
 * 列表点击事件
 * 
 */
final class WorkChanceClickListener implements View.OnClickListener {

    final WorkChanceAdapter adapter;

    private final WorkChanceListBean bean;

    WorkChanceClickListener(final WorkChanceAdapter adapter, WorkChanceListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, WorkChanceDetailActivity.class);
        intent.putExtra("requestID", bean.getRequestID());
        adapter.context.startActivity(intent);
    }
}
