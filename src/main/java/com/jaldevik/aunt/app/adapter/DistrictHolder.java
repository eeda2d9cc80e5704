/*
 * Caches the single text view of one district row built by DistrictAdapter.
 */
package com.jaldevik.aunt.app.adapter;

import android.widget.TextView;

final class DistrictHolder {

    TextView textView;
    
    final DistrictAdapter adapter;

    DistrictHolder(DistrictAdapter districtAdapter) {
        adapter = districtAdapter;
    }
    
}
