/*
 * Caches the views of one order row: time, title, price and status text, a photo, a container, a
 * check box, a nested order list and the row's root view, along with a reference to an
 * AuntAccountAdapter.
 */
package com.jaldevik.aunt.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldevik.aunt.app.view.LinearLayoutForListView;

// 订单列表
final class OrderHolder {

    TextView timeView;
    TextView titleView;
    TextView priceView;
    TextView statusView;
    ImageView photoView;
    RelativeLayout container;
    CheckBox checkBox;
    LinearLayoutForListView orderList;
    View rootView;
    
    final AuntAccountAdapter adapter;
    
    OrderHolder(AuntAccountAdapter auntAccountAdapter) {
        adapter = auntAccountAdapter;
    }
}
