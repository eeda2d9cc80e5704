package com.jaldevik.aunt.app.adapter;

import android.widget.TextView;

import com.jaldevik.aunt.app.view.LinearLayoutForListView;

/**
 * Holds a title view and a nested list view, plus the adapter that created it.
 */
final class GroupedHolder {

    TextView dateView;
    LinearLayoutForListView orderList;

    /**
     * Reference to outer adapter.
     */
    final GroupedOrderAdapter parent;

    /**
     * Constructs GroupedHolder with references to outer adapter.
     * 
     * @param parent
     *            Reference to the outer adapter.
     */
    GroupedHolder(GroupedOrderAdapter parent) {
        this.parent = parent;
    }
}
