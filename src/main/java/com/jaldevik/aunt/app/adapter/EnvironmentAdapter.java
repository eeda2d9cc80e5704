/*
 * List adapter for picking one of three server environments. The constructor marks the row that
 * matches ServerConfig.pathType. getView shows a selected or unselected icon for each row and
 * attaches an EnvClickListener, which writes the new pathType and finishes the host activity.
 */
package com.jaldevik.aunt.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.config.ServerConfig;

import java.util.Vector;

public final class EnvironmentAdapter extends BaseAdapter {
    
    /**
     * One flag per name, in the same order. At most one is true, because only index pathType-1
     * matches; a pathType outside 1..3 marks none. The flags are set once at construction and do
     * not follow later pathType changes.
     */
    private Vector<Boolean> selectedFlags = new Vector<Boolean>();
    
    private String[] envNames = {"线上正式", "线上测试", "线下测试"};
    
    /**
     * Package-private so EnvClickListener can cast it to Activity; it must be an Activity for that
     * cast to succeed.
     */
    Context context;
    
    public EnvironmentAdapter(Context context) {
        super();
        this.context = context;
        // Example: pathType 2 gives flags false, true, false.
        for (int i = 0; i < envNames.length; i++) {
            selectedFlags.add(false);
            if (ServerConfig.pathType == i + 1) {
                selectedFlags.set(i, true);
            }
        }
    }
    
    @Override
    public final int getCount() {
        // envNames is never reassigned here, so this returns 3.
        return (envNames != null && envNames.length > 0) ? envNames.length : 0;
    }

    @Override
    public final Object getItem(int position) {     
        return (envNames != null && envNames.length > 0) ? envNames[position] : "";
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        EnvViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.list_item_env, null);
            viewHolder = new EnvViewHolder(this);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.env_item_icon);
            viewHolder.label = (TextView) convertView.findViewById(R.id.env_item_label);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (EnvViewHolder) convertView.getTag();
        }
        // Exceptions during binding are printed, and the row is returned with whatever state it
        // had.
        try {
            if (envNames != null && envNames.length > 0) {
                String envname = envNames[position];
                viewHolder.label.setText(envname);
                ImageView icon = viewHolder.icon;
                if (selectedFlags.get(position)) {
                    icon.setImageResource(R.drawable.selected);
                } else {
                    icon.setImageResource(R.drawable.unselect);
                }
                // A new listener is attached on every bind, so a recycled row carries the position
                // it now shows.
                convertView.setOnClickListener(new EnvClickListener(this, position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return convertView;
    }
}
