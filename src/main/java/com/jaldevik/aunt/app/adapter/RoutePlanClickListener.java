/*
 * Opens RoutePlanActivity for the tapped AuntHomeAdapter2 row, passing the bean's latitude and
 * longitude as string extras.
 */
package com.jaldevik.aunt.app.adapter;

import android.content.Intent;
import android.view.View;

import com.jaldevik.aunt.app.activity.RoutePlanActivity;
import com.jaldevik.aunt.app.bean.AuntHomeBean;

/**
 * @see com.jaldevik.aunt.app.adapter.AuntHomeAdapter2
 */
final class RoutePlanClickListener implements View.OnClickListener {

    private final AuntHomeBean bean;
    
    final AuntHomeAdapter2 adapter;

    RoutePlanClickListener(AuntHomeAdapter2 auntHomeAdapter2, AuntHomeBean bean) {
        super();
        adapter = auntHomeAdapter2;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, RoutePlanActivity.class);
        // Joining with an empty string sends each coordinate in its string form, so the receiving
        // screen has to read it back as a string extra.
        intent.putExtra("lat", bean.getLat() + "");
        intent.putExtra("lng", bean.getLng() + "");
        adapter.context.startActivity(intent);
    }
    
}
