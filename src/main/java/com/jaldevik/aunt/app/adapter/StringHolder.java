/*
 * Caches the single text view of one row built by StringListAdapter.
 */
package com.jaldevik.aunt.app.adapter;

import android.widget.TextView;

final class StringHolder {

    TextView textView;

    final StringListAdapter adapter;

    StringHolder(StringListAdapter stringListAdapter) {
        adapter = stringListAdapter;
    }
    
}
