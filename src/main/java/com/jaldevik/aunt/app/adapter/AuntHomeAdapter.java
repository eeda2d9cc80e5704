/*
 * Lists home entries, one row each with a name and an address. getView inflates
 * aunt_home_list_item against the parent without attaching it, and caches the two text views in an
 * AuntHomeViewHolder tag. On each bind it refills them from the bean at that position.
 */
package com.jaldevik.aunt.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.AuntHomeBean;
import com.jaldevik.aunt.app.util.TextHelper;

import java.util.List;

/**
 * 阿姨家期详情
 * 
 */
public final class AuntHomeAdapter extends BaseAdapter {

    /**
     * May be null; getCount then reports zero rows.
     */
    private List<AuntHomeBean> beans;
    private Context            context;

    public AuntHomeAdapter(Context context, List<AuntHomeBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    private AuntHomeBean getAuntHomeAt(int position) {
        return beans.get(position);
    }

    @Override
    public int getCount() {
        return beans != null && beans.size() > 0 ? beans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getAuntHomeAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change when the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AuntHomeViewHolder auntHomeViewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                R.layout.aunt_home_list_item, parent, false);
            auntHomeViewHolder = new AuntHomeViewHolder();
            auntHomeViewHolder.nameView = (TextView) convertView
                .findViewById(R.id.aunt_home_name);
            auntHomeViewHolder.addressView = (TextView) convertView
                .findViewById(R.id.aunt_home_address);
            convertView.setTag(auntHomeViewHolder);
        } else {
            // Recycled rows reuse the holder from the tag instead of calling findViewById again.
            auntHomeViewHolder = (AuntHomeViewHolder) convertView.getTag();
        }
        AuntHomeBean bean = getAuntHomeAt(position);
        // The name is followed by a colon; the address goes through TextHelper.nullToEmpty before
        // display.
        auntHomeViewHolder.nameView.setText(bean.getName() + ":");
        auntHomeViewHolder.addressView.setText(TextHelper.nullToEmpty(bean
            .getAddress()));
        return convertView;
    }

}
