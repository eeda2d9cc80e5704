/*
 * Caches the name, time and address views of one contract row built by ContractOrderAdapter, kept
 * in the row's tag.
 */
package com.jaldevik.aunt.app.adapter;

import android.widget.TextView;

final class ContractHolder {

    TextView nameView;
    TextView timeView;
    TextView addressView;
    
    final ContractOrderAdapter adapter;

    ContractHolder(ContractOrderAdapter contractOrderAdapter) {
        adapter = contractOrderAdapter;
    }
    
}
