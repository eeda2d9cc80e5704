package com.jaldevik.aunt.app.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the clickable container and the three text views of one history item row.
 */
final class HistoryItemViewHolder {

    RelativeLayout container;

    TextView orderIdText;

    TextView addressText;

    TextView hourText;

    /**
     * Reference to outer adapter.
     */
    final HistoryItemAdapter adapter;

    /**
     * Constructs HistoryItemViewHolder with references to outer adapter.
     * 
     * @param adapter
     *            Reference to the outer adapter.
     */
    HistoryItemViewHolder(HistoryItemAdapter adapter) {
        this.adapter = adapter;
    }
}
