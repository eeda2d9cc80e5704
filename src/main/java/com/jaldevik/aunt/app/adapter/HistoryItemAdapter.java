/*
 * List adapter for one day's history orders, nested inside HistoryOrderAdapter's rows. Each row
 * shows the order ID, the address and the service hours. Tapping the row's container goes through
 * HistoryItemClickListener to open OrderDetailActivity.
 */
package com.jaldevik.aunt.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.HistoryOrderItemBean;

import java.util.List;

public final class HistoryItemAdapter extends BaseAdapter {

    /**
     * Package-private so HistoryItemClickListener can use it to start the activity.
     */
    Context context;
    private List<HistoryOrderItemBean> items;

    public HistoryItemAdapter(Context context, List<HistoryOrderItemBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        // A null list counts as empty, so no rows are shown.
        return (this.items != null && this.items.size() > 0) ? this.items.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        // Position must be in range; List.get throws otherwise.
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        HistoryItemViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_history_item, null);
            viewHolder = new HistoryItemViewHolder(this);
            viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.item_container);
            viewHolder.orderIdText = (TextView) convertView.findViewById(R.id.history_item_order_id);
            viewHolder.addressText = (TextView) convertView.findViewById(R.id.history_item_address);
            viewHolder.hourText = (TextView) convertView.findViewById(R.id.hour_sum);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HistoryItemViewHolder) convertView.getTag();
        }

        // With a null or empty list, nothing is bound and the recycled row keeps its old text and
        // listener.
        if (this.items != null && this.items.size() > 0) {
            HistoryOrderItemBean item = this.items.get(position);
            viewHolder.orderIdText.setText(item.getOrderID());
            // The hour value is joined to the R.string.hour text, so a value of 3 shows "3"
            // followed by that text.
            viewHolder.hourText.setText(item.getServiceHour() + context.getString(R.string.hour));
            viewHolder.addressText.setText(item.getAddress());
            // A fresh listener on each bind makes a recycled row open the order it now shows.
            viewHolder.container.setOnClickListener(new HistoryItemClickListener(this, item));
        }

        return convertView;
    }
}
