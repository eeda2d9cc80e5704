/*
 * Lists orders grouped by day. Each row has a header with the weekday, a nested list of that day's
 * orders driven by a new OrderItemAdapter, and a footer with the day's order count. The first row
 * opens expanded, showing the formatted date and the nested list and hiding the footer and the
 * toggle arrow. Every later row starts collapsed, showing the footer and a down arrow. Each bind
 * attaches a ToggleClickListener to the header; it acts only on rows whose arrow is visible, so
 * the first row cannot be collapsed.
 */
package com.jaldevik.aunt.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.OrderItemBean;
import com.jaldevik.aunt.app.bean.OrderListBean;
import com.jaldevik.aunt.app.util.DateUtils;
import com.jaldevik.aunt.app.view.LinearLayoutForListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class OrderListAdapter extends BaseAdapter {

	/** 上下文对象 */
	private Context context;

	/** 订单列表 */
	private List<OrderListBean> orders;

	/**
	 * 构造函数
	 */
	public OrderListAdapter(Context context, List<OrderListBean> orders) {
		this.context = context;
		this.orders = orders;
	}

	/**
	 * 数据项数量
	 */
	@Override
	public int getCount() {
		// A null list and an empty list both count as zero days.
		return orders != null && orders.size() > 0 ? orders.size() : 0;
	}

	/**
	 * 数据项
	 */
	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	/**
	 * 数据项ID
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
		OrderListViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.order_list_item_layout, null);
			// 初始化ViewHolder
			holder = new OrderListViewHolder(this);
			// 初始化各个控件
			holder.header = (LinearLayout) convertView
					.findViewById(R.id.order_item_header_container);
			holder.footer = (LinearLayout) convertView
					.findViewById(R.id.order_item_footer_container);
			holder.dayText = (TextView) convertView
					.findViewById(R.id.order_item_day_textview);
			holder.dateText = (TextView) convertView
					.findViewById(R.id.order_item_date_textview);
			holder.countText = (TextView) convertView
					.findViewById(R.id.order_item_count_textview);
			holder.arrowText = (TextView) convertView
					.findViewById(R.id.order_item_arrow_textview);
			holder.toggleIcon = (ImageView) convertView
					.findViewById(R.id.order_item_toggle_imageview);
			holder.list = (LinearLayoutForListView) convertView
					.findViewById(R.id.order_item_info_listview);

			convertView.setTag(holder);
		} else {
			holder = (OrderListViewHolder) convertView.getTag();
		}

		if (orders != null && orders.size() > 0) {
			OrderListBean order = orders.get(position);
			if (order != null) {
				String day = order.getDay();
				String date = order.getDate();
				// The footer count comes from getOrderNum, not from the size of the nested list.
				final int orderNum = order.getOrderNum();
				List<OrderItemBean> orderItems = orders.get(position).getData();
				// The bean's weekday text is used when present; when it is empty, the date is
				// formatted by DateUtils.formatDay instead.
				if (!TextUtils.isEmpty(day)) {
					holder.dayText.setText(day);
				} else {
					holder.dayText.setText(DateUtils.formatDay(date));
				}
				OrderItemAdapter adapter = new OrderItemAdapter(context,
						orderItems);
				holder.list.setAdapter(adapter);
				// 如果是第一条数据，则显示ListView，隐藏底端的栏
				if (position == 0) {
					// 显示日期
					if (!TextUtils.isEmpty(date)) {
						// The date is epoch seconds, multiplied by 1000 for Date and shown as
						// month, day and full weekday name in the default locale. It must be
						// numeric, or Long.parseLong throws.
						SimpleDateFormat format = new SimpleDateFormat(
								"MM月dd日    EEEE ");
						holder.dateText.setText(format.format(new Date(Long
								.parseLong(date) * 1000)));
					} else {
						holder.dateText.setText("");
					}
					holder.list.setVisibility(View.VISIBLE);
					holder.dateText.setVisibility(View.VISIBLE);
					holder.footer.setVisibility(View.GONE);
					holder.arrowText.setVisibility(View.GONE);
					holder.toggleIcon.setVisibility(View.GONE);
				}
				// 其他项，则显示底端的栏，隐藏中间的ListView
				else {
					// 显示当前日期的订单条数
					holder.countText.setText(orderNum + "");
					holder.toggleIcon.setVisibility(View.VISIBLE);
					// 箭头默认向下
					holder.toggleIcon
							.setImageResource(R.drawable.myorder_arrow_down);
					// Later rows are reset to collapsed on every bind, so a row expanded earlier
					// shows collapsed again after it scrolls away and back.
					holder.list.setVisibility(View.GONE);
					holder.dateText.setVisibility(View.GONE);
					holder.footer.setVisibility(View.VISIBLE);
					// 隐藏箭头文字
					holder.arrowText.setVisibility(View.GONE);
				}
			}
		}

		// Set outside the data checks, so every row gets a header listener bound to its own toggle
		// icon and nested list.
		holder.header.setOnClickListener(new ToggleClickListener(this,
				holder.toggleIcon, holder.list));
		return convertView;
	}
}
