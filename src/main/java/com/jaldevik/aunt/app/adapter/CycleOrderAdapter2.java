/*
 * Shows one row per day: the date and, below it, that day's ServiceOrderInfoBean list drawn by a
 * ServiceOrderAdapter inside a LinearLayoutForListView. Each bind that has orders builds a new
 * inner adapter, so the nested list matches the bean now bound to a recycled row.
 */
package com.jaldevik.aunt.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.CycleOneOrderListBean;
import com.jaldevik.aunt.app.bean.ServiceOrderInfoBean;
import com.jaldevik.aunt.app.view.LinearLayoutForListView;

import java.util.List;

/**
 * 阿姨端实际收入查看 实际收入详情
 *
 */
public final class CycleOrderAdapter2 extends BaseAdapter {

	private List<CycleOneOrderListBean> items;
	private Context context;

	public CycleOrderAdapter2(Context context, List<CycleOneOrderListBean> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		if (items != null && items.size() > 0) {
			return items.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CycleHolder holder;
		if (convertView == null) {
			// The null parent means the row is built without the list's layout parameters.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.common_cycle_order_item, null);
			holder = new CycleHolder(this);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.common_cycle_order_date_textview);
			holder.orderList = (LinearLayoutForListView) convertView
					.findViewById(R.id.common_cycle_order_listview);
			convertView.setTag(holder);
		} else {
			holder = (CycleHolder) convertView.getTag();
		}
		if (items == null || items.size() <= 0) {
			return convertView;
		}
		CycleOneOrderListBean bean = items.get(position);
		// A null entry returns the row unbound, so a recycled row keeps the date and orders it
		// showed before.
		if (bean == null) {
			return convertView;
		}
		holder.dateView.setText(bean.getDate());
		List<ServiceOrderInfoBean> data = bean.getData();
		// A day with no orders gets its date and an empty list, so a recycled row shows no
		// other day's orders.
		if (data == null || data.size() <= 0) {
			holder.orderList.removeAllViews();
			return convertView;
		}
		// Built with no label, unlike the call in GroupedOrderAdapter, which passes one.
		ServiceOrderAdapter adapter = new ServiceOrderAdapter(context, data);
		holder.orderList.setAdapter(adapter);

		return convertView;
	}

}
