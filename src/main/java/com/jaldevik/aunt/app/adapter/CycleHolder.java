/*
 * Caches the date view and nested order list of one day row built by CycleOrderAdapter2.
 */
package com.jaldevik.aunt.app.adapter;

import android.widget.TextView;

import com.jaldevik.aunt.app.view.LinearLayoutForListView;

// 按天显示的订单列表
final class CycleHolder {

    TextView dateView;
    LinearLayoutForListView orderList;
    
    final CycleOrderAdapter2 adapter;

    CycleHolder(CycleOrderAdapter2 cycleOrderAdapter2) {
        adapter = cycleOrderAdapter2;
    }
    
}
