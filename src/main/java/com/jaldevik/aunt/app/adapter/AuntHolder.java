/*
 * Caches the check box and detail text of one row built by AuntHomeAdapter2, kept in the row's tag
 * for reuse.
 */
package com.jaldevik.aunt.app.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

final class AuntHolder {

    CheckBox checkBox;
    TextView detailView;
    
    final AuntHomeAdapter2 adapter;

    AuntHolder(AuntHomeAdapter2 auntHomeAdapter2) {
        adapter = auntHomeAdapter2;
    }
    
}
