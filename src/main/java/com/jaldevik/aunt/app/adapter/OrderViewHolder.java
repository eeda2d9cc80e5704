package com.jaldevik.aunt.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views are looked up once per inflated row and reused through the row's tag. Fields are bound
 * fresh on each getView call.
 */
final class OrderViewHolder {
    RelativeLayout container;
    TextView orderIdText;
    TextView serviceTimeText;
    TextView cashText;
    TextView closeTimeText;
    TextView priceText;
    ImageView toggleIcon;
    ImageView paidIcon;
    LinearLayout detailPanel;
    TextView clientNameText;
    TextView addressText;
    View divider;

    /**
     * Reference to outer adapter.
     */
    final ServiceOrderAdapter adapter;

    /**
     * Constructs OrderViewHolder with references to outer adapter.
     * 
     * @param adapter
     *            Reference to the outer adapter.
     */
    OrderViewHolder(ServiceOrderAdapter adapter) {
        this.adapter = adapter;
    }
}
