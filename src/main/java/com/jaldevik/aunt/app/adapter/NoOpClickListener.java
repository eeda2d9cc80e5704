/*
 * Click listener whose onClick does nothing; AuntAccountAdapter creates one and passes itself,
 * which is kept in the adapter field.
 */
package com.jaldevik.aunt.app.adapter;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

    final AuntAccountAdapter adapter;

    NoOpClickListener(final AuntAccountAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        //do nothing...
    }
}
