/*
 * Caches one message row's title, content, time and new-icon views in the row's tag.
 */
package com.jaldevik.aunt.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MessageViewHolder {

    TextView titleText;
    TextView contentText;
    TextView timeText;
    ImageView newIcon;

    final MessageAdapter adapter;

    MessageViewHolder(MessageAdapter adapter) {
        this.adapter = adapter;
    }
}
