package com.jaldevik.aunt.app.adapter;

import android.view.View;

import com.jaldevik.aunt.app.activity.OrderDetailActivity;
import com.jaldevik.aunt.app.bean.HistoryOrderItemBean;
import com.jaldevik.aunt.app.util.ActivityNavigator;

final class HistoryItemClickListener implements View.OnClickListener {

    final HistoryItemAdapter outer;
    private final HistoryOrderItemBean item;

    HistoryItemClickListener(HistoryItemAdapter outer, HistoryOrderItemBean item) {
        this.outer = outer;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {     
        // Passes the order ID under the key "history".
        ActivityNavigator.startActivityWithParams(this.outer.context, OrderDetailActivity.class, "history", item
                .getOrderID());
    }
}
