/*
 * Holds one environment row's icon and label, cached in the row view's tag.
 */
package com.jaldevik.aunt.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class EnvViewHolder {
    
    ImageView icon;

    TextView label;

    final EnvironmentAdapter adapter;

    EnvViewHolder(EnvironmentAdapter adapter) {
        this.adapter = adapter;
    }
}
