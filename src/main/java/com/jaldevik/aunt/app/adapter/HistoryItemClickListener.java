/*
 * Click handler that passes the OrderDetailActivity class, the string "history" and one history
 * item's order ID to ActivityNavigator.startActivityWithParams.
 */
package com.jaldevik.aunt.app.adapter;

import android.view.View;

import com.jaldevik.aunt.app.activity.OrderDetailActivity;
import com.jaldevik.aunt.app.bean.HistoryOrderItemBean;
import com.jaldevik.aunt.app.util.ActivityNavigator;

final class HistoryItemClickListener implements View.OnClickListener {

    final HistoryItemAdapter adapter;
    /**
     * Fixed when HistoryItemAdapter builds this listener during a bind.
     */
    private final HistoryOrderItemBean item;

    HistoryItemClickListener(HistoryItemAdapter adapter, HistoryOrderItemBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {     
        ActivityNavigator.startActivityWithParams(this.adapter.context, OrderDetailActivity.class, "history", item
                .getOrderID());
    }
}
