/*
 * Binds a list of cycle orders to rows. Each row shows the client name, a formatted weekly price,
 * the address and a nested list of that order's detail entries. getView inflates
 * cycle_order_item_layout only when no recycled row is supplied, and caches the row's views in a
 * CycleOrderViewHolder stored as the row's tag. It then rebinds all four views from the order at
 * that position. The nested list gets a new CycleOrderDetailAdapter on every bind, so a recycled
 * row never keeps the previous order's details.
 */
package com.jaldevik.aunt.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.CycleOrderBean;
import com.jaldevik.aunt.app.bean.CycleOrderDetailBean;
import com.jaldevik.aunt.app.view.LinearLayoutForListView;

import java.util.List;

/**
 * 周期订单列表
 */
public final class CycleOrderAdapter extends BaseAdapter {

	/** 上下文对象 */
	private Context context;

	/** 数据 */
	private List<CycleOrderBean> orders;

	private String placeholder = "";

	/**
	 * 构造函数
	 */
	public CycleOrderAdapter(Context context, List<CycleOrderBean> orders) {
		this.context = context;
		this.orders = orders;
	}

	/**
	 * 获取项目
	 */
	private CycleOrderBean getOrder(int position) {
		// Throws IndexOutOfBoundsException for a position outside the list, so callers must keep
		// positions within getCount.
		return orders.get(position);
	}

	/**
	 * 获取数据项的数量
	 */
	@Override
	public int getCount() {
		// A null list and an empty list both count as zero rows, so the list asks for no views.
		return orders != null && orders.size() > 0 ? orders.size() : 0;
	}

	/**
	 * 获取项目
	 */
	@Override
	public Object getItem(int position) {
		return getOrder(position);
	}

	/**
	 * 获取项目ID
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 获取视图
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CycleOrderViewHolder holder = null;
		// Only a missing convertView is inflated; a recycled row already carries its holder in the
		// tag set below.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.cycle_order_item_layout, null);
			// 初始化ViewHolder
			holder = new CycleOrderViewHolder(this);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.cycle_order_name_textView);
			holder.detailList = (LinearLayoutForListView) convertView
					.findViewById(R.id.cycle_order_detail_listView);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.cycle_order_address_textView);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.cycle_order_price_textview);
			convertView.setTag(holder);
		} else {
			holder = (CycleOrderViewHolder) convertView.getTag();
		}

		CycleOrderBean order = getOrder(position);
		if (order != null) {
			holder.nameText.setText(order.getClientName());
			// The pattern comes from R.string.format_weekly_cycle_price and receives the pay price
			// as its only argument.
			holder.priceText.setText(String.format(
					this.context.getString(R.string.format_weekly_cycle_price),
					order.getPayPrice()));
			holder.addressText.setText(order.getAddress());
			// The detail list is passed on as is; CycleOrderDetailAdapter treats a null list as
			// zero rows.
			List<CycleOrderDetailBean> details = order.getData();
			CycleOrderDetailAdapter detailAdapter = new CycleOrderDetailAdapter(
					context, details);
			holder.detailList.setAdapter(detailAdapter);
		}

		return convertView;
	}
}
