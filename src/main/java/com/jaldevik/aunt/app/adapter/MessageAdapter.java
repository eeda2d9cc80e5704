/*
 * List adapter for messages that flags unseen ones. The constructor reads the time stored under
 * messageTime and then stores the current time, so each new adapter moves the mark forward.
 * getView shows the new icon on messages whose time is not earlier than the previous mark.
 */
package com.jaldevik.aunt.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.MessageBean;
import com.jaldevik.aunt.app.util.DateUtils;
import com.jaldevik.aunt.app.util.PreferencesHelper;

import java.util.List;

public final class MessageAdapter extends BaseAdapter {

    private Context context;

    private List<MessageBean> messages;

    /**
     * Milliseconds. It comes from the stored value, with -1L passed as the default, and is fixed
     * for this adapter's life.
     */
    private long lastReadTime;

    public MessageAdapter(Context context, List<MessageBean> messages) {
        this.context = context;
        this.messages = messages;
        // The read must come before the write below; in the other order the mark would be the
        // current time and almost every message would look already seen. The stored value must be
        // a Long for this cast.
        lastReadTime = (Long) PreferencesHelper.get(context, "messageTime", -1L);
        PreferencesHelper.put(context, "messageTime", System.currentTimeMillis());
    }

    @Override
    public final int getCount() {
        // A null list gives zero rows.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public final Object getItem(int position) {
        // Position must be in range; List.get throws otherwise.
        return messages.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_message, parent, false);
            viewHolder = new MessageViewHolder(this);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.message_title);
            viewHolder.contentText = (TextView) convertView.findViewById(R.id.message_content);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.message_time);
            viewHolder.newIcon = (ImageView) convertView.findViewById(R.id.message_new_icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MessageViewHolder) convertView.getTag();
        }

        MessageBean bean = messages.get(position);
        viewHolder.titleText.setText(bean.getTitle());
        viewHolder.contentText.setText(bean.getContent());

        // With an empty time, neither the time text nor the icon is set, so a recycled row keeps
        // both from its last message.
        if (!TextUtils.isEmpty(bean.getTime())) {
            viewHolder.timeText.setText(DateUtils.formatTime(bean.getTime()));
            // Message time is in seconds and is scaled by 1000 to compare with the millisecond
            // mark; a time of 100 becomes 100000. A time equal to the mark counts as new.
            if (Long.parseLong(bean.getTime()) * 1000 < lastReadTime) {
                viewHolder.newIcon.setVisibility(View.INVISIBLE);
            } else
                viewHolder.newIcon.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
