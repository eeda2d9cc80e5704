/*
 * Shows one row per ActualReceiveItemBean: a title, and a balance section that appears only for a
 * positive whole-number balance. When shown, the section holds the formatted balance and a nested
 * list of days built by CycleOrderAdapter2, which in turn nests each day's orders through
 * ServiceOrderAdapter, so data passes down three adapter levels. Rows are recycled through a
 * ReceiveHolder in the view tag.
 */
package com.jaldevik.aunt.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.ActualReceiveItemBean;
import com.jaldevik.aunt.app.bean.CycleOneOrderListBean;
import com.jaldevik.aunt.app.view.LinearLayoutForListView;

import java.util.List;

public final class ReceiveAdapter extends BaseAdapter {

	private List<ActualReceiveItemBean> items;
	private Context context;

	public ReceiveAdapter(Context context, List<ActualReceiveItemBean> items) {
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
		ReceiveHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.aunt_receive_s_item, null);
			holder = new ReceiveHolder(this);
			holder.balanceLayout = (LinearLayout) convertView
					.findViewById(R.id.aunt_receive_layout);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.aunt_receive_title_textview);
			holder.balanceView = (TextView) convertView
					.findViewById(R.id.aunt_receive_balance_textview);
			holder.orderList = (LinearLayoutForListView) convertView
					.findViewById(R.id.aunt_received_orders_listview);
			convertView.setTag(holder);
		} else {
			holder = (ReceiveHolder) convertView.getTag();
		}
		if (items == null || items.size() <= 0) {
			return convertView;
		}
		ActualReceiveItemBean itemBean = items.get(position);
		if (itemBean == null) {
			return convertView;
		}
		holder.titleView.setText(itemBean.getTitle());
		String balance = itemBean.getBalance();
		// A null or empty balance hides the section, and so does a parsed value of zero or below;
		// the order of the tests keeps parseInt from seeing null or an empty string. Text that is
		// not a whole number makes parseInt throw NumberFormatException. Example: "120" shows the
		// section, while "0" and "" hide it.
		if (balance == null || balance.equals("")
				|| Integer.parseInt(balance) <= 0) {
			holder.balanceLayout.setVisibility(View.GONE);
		} else {
			holder.balanceLayout.setVisibility(View.VISIBLE);
			// String.format places the balance text into the aunt_receive_balance resource
			// pattern.
			balance = String.format(
					context.getString(R.string.aunt_receive_balance), balance);
			holder.balanceView.setText(balance);
			List<CycleOneOrderListBean> data = itemBean.getData();
			// When the day list is empty, the balance text is set over an empty list, so a
			// recycled row shows no other item's orders.
			if (data == null || data.size() <= 0) {
				holder.orderList.removeAllViews();
				return convertView;
			}
			CycleOrderAdapter2 adapter = new CycleOrderAdapter2(context, data);
			holder.orderList.setAdapter(adapter);
		}
		return convertView;
	}

}
