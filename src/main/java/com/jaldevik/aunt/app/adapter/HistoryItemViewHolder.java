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
    final HistoryItemAdapter outer;

    /**
     * Constructs HistoryItemViewHolder with references to outer adapter.
     * 
     * @param parent
     *            Reference to the outer adapter.
     */
    HistoryItemViewHolder(HistoryItemAdapter parent) {
        this.outer = parent;
    }
}
