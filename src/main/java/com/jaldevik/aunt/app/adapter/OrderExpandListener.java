/*
 * Click handler that expands or collapses one order row's detail panel.
 */
package com.jaldevik.aunt.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jaldevik.aunt.app.R;

final class OrderExpandListener implements View.OnClickListener {

    final ServiceOrderAdapter adapter;
    private final View divider;
    private final LinearLayout detailLayout;
    private final ImageView arrowIcon;

    OrderExpandListener(ServiceOrderAdapter adapter, View divider, LinearLayout detailPanel,
            ImageView icon) {
        this.adapter = adapter;
        this.divider = divider;
        this.detailLayout = detailPanel;
        this.arrowIcon = icon;
    }

    @Override
    public final void onClick(View v) {

        // The divider's visibility is the state. Visible means collapsed, so a click shows the
        // panel, hides the divider and sets the solid arrow; otherwise all three are reversed.
        // This only works if the views start as a matching pair, as ServiceOrderAdapter's bind
        // sets them.
        if (divider.getVisibility() == View.VISIBLE) {
            detailLayout.setVisibility(View.VISIBLE);

            divider.setVisibility(View.GONE);

            arrowIcon.setImageResource(R.drawable.solid_arrow);
        } else {
            detailLayout.setVisibility(View.GONE);

            divider.setVisibility(View.VISIBLE);

            arrowIcon.setImageResource(R.drawable.circle_arrow);
        }
    }
}
