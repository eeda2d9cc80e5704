package com.jaldevik.aunt.app.adapter;

import android.widget.TextView;

import com.jaldevik.aunt.app.view.LinearLayoutForListView;

/**
 * Holds the date text and the nested item list for one history row. It is reused through the view
 * tag.
 */
final class HistoryOrderViewHolder {

    TextView dateText;
    LinearLayoutForListView itemList;

    /**
     * Reference to outer adapter.
     */
    final HistoryOrderAdapter adapter;

    /**
     * Constructs HistoryOrderViewHolder with references to outer adapter.
     * 
     * @param adapter
     *            Reference to the outer adapter.
     */
    HistoryOrderViewHolder(HistoryOrderAdapter adapter) {
        this.adapter = adapter;
    }
}
