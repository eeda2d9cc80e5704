/*
 * Caches the title and request text views of one skill row, and holds the adapter that built it.
 */
package com.jaldevik.aunt.app.adapter;

import android.widget.TextView;

final class RequestSkillViewHolder {

    final RequestSkillAdapter adapter;

    TextView  requestView;
    TextView  titleView;

    RequestSkillViewHolder(final RequestSkillAdapter adapter) {
        this.adapter = adapter;
    }
}
