/*
 * Caches the two text views of one account row so a recycled row skips findViewById;
 * AccountDetailAdapter keeps it in the row's tag.
 */
package com.jaldevik.aunt.app.adapter;

import android.widget.TextView;

final class AccountHolder {

    TextView clientNameView;
    TextView priceView;
    
    final AccountDetailAdapter adapter;

    AccountHolder(AccountDetailAdapter accountDetailAdapter) {
        adapter = accountDetailAdapter;
    }
    
}
