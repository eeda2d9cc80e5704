/*
 * Shows one row per ContractOrderListBean with client name, service time and address, recycling
 * rows through a ContractHolder in the view tag. Each bind attaches a new ContractClickListener
 * that reads this adapter's context, which is why that field is package-visible.
 */
package com.jaldevik.aunt.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.ContractOrderListBean;

import java.util.List;

/**
 * 月收入对应合同列表
 *
 */
public final class ContractOrderAdapter extends BaseAdapter {

	Context context;
	private List<ContractOrderListBean> items;

	public ContractOrderAdapter(Context context,
			List<ContractOrderListBean> items) {
		super();
		this.context = context;
		this.items = items;
	}

	private ContractOrderListBean getOrderAt(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		// Null and empty lists both give zero rows.
		if (items != null && items.size() > 0) {
			return items.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return getOrderAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ContractHolder holder;
		if (convertView == null) {
			// Built without a parent, so the row does not get the list's layout parameters.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.account_item2, null);
			holder = new ContractHolder(this);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.account_detail_client_name_value_textview);
			// The service time is written into the view found by the price-value ID in this
			// layout.
			holder.timeView = (TextView) convertView
					.findViewById(R.id.account_detail_price_value_textview);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.account_contract_address_textview);
			convertView.setTag(holder);
		} else {
			holder = (ContractHolder) convertView.getTag();
		}
		if (items == null || items.size() <= 0) {
			return convertView;
		}
		final ContractOrderListBean bean = getOrderAt(position);
		holder.nameView.setText(bean.getClientName());
		holder.timeView.setText(bean.getServiceTime());
		holder.addressView.setText(bean.getAddress());
		// A fresh listener per bind keeps the tap tied to the bean now shown in this recycled row.
		convertView.setOnClickListener(new ContractClickListener(this, bean));
		return convertView;
	}

}
