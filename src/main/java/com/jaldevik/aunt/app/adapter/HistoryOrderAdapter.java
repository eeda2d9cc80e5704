/*
 * List adapter for history orders grouped by date. Each row shows the formatted date above a
 * LinearLayoutForListView. That nested list is filled by a new HistoryItemAdapter over the day's
 * items. setOrders swaps in a new list and asks the list view to redraw.
 */
package com.jaldevik.aunt.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.HistoryOrderBean;
import com.jaldevik.aunt.app.bean.HistoryOrderItemBean;
import com.jaldevik.aunt.app.util.DateUtils;
import com.jaldevik.aunt.app.view.LinearLayoutForListView;

import java.util.List;

public final class HistoryOrderAdapter extends BaseAdapter {

    private Context context;
    private List<HistoryOrderBean> orders;

    public HistoryOrderAdapter(Context context, List<HistoryOrderBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    /**
     * Null or empty input is ignored, so the adapter keeps showing the earlier orders; this method
     * cannot clear the list.
     */
    public final void setOrders(List<HistoryOrderBean> orders) {
        if (orders != null && orders.size() > 0) {
            this.orders = orders;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        // A null list counts as empty.
        return (this.orders != null && this.orders.size() > 0) ? this.orders.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        // Position must be in range; List.get throws otherwise.
        return this.orders.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        HistoryOrderViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_history_order, null);
            viewHolder = new HistoryOrderViewHolder(this);
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.history_date);
            viewHolder.itemList = (LinearLayoutForListView) convertView.findViewById(R.id.history_order_list);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HistoryOrderViewHolder) convertView.getTag();
        }

        // With a null or empty list, the row is returned unbound.
        if (this.orders != null && this.orders.size() > 0) {
            HistoryOrderBean order = this.orders.get(position);

            // A null order skips binding, so a recycled row keeps the previous day's date and
            // items.
            if (order != null) {
                // The header text is DateUtils.formatDate applied to the day's raw date.
                viewHolder.dateText.setText(DateUtils.formatDate(order.getDate()));
                List<HistoryOrderItemBean> items = order.getData();
                // A new nested adapter is built on every bind. A day with no items gets an empty
                // list, so a recycled row shows no other day's items.
                if (items != null && items.size() > 0) {
                    HistoryItemAdapter adapter = new HistoryItemAdapter(context, items);
                    viewHolder.itemList.setAdapter(adapter);
                } else {
                    viewHolder.itemList.removeAllViews();
                }
            }
        }

        return convertView;
    }
}
