/*
 * Caches the balance section, title, balance text and nested day list of one row built by
 * ReceiveAdapter, kept in the row's tag.
 */
package com.jaldevik.aunt.app.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevik.aunt.app.view.LinearLayoutForListView;

final class ReceiveHolder {

    LinearLayout balanceLayout;
    TextView titleView;
    TextView balanceView;
    LinearLayoutForListView orderList;
    
    final ReceiveAdapter adapter;

    ReceiveHolder(ReceiveAdapter receiveAdapter) {
        adapter = receiveAdapter;
    }
    
}
