/*
 * Renders the detail entries of one cycle order: service day, order number, start-end time range
 * and price in 元. Like the outer adapter, it inflates cycle_order_detail_item_layout only for new
 * rows and caches the views in a CycleOrderDetailViewHolder tag. An entry with status 10 shows the
 * status icon and fades its whole container to 20% opacity. Every other status hides the icon and
 * restores full opacity, which is needed because recycled rows keep the previous entry's state.
 */
package com.jaldevik.aunt.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.CycleOrderDetailBean;
import com.jaldevik.aunt.app.util.DateUtils;

import java.util.List;

/**
 * 周期订单项明细
 */
public final class CycleOrderDetailAdapter extends BaseAdapter {

	/** 上下文对象 */
	private Context context;

	/** 数据 */
	private List<CycleOrderDetailBean> details;

	/**
	 * 构造函数
	 */
	public CycleOrderDetailAdapter(Context context, List<CycleOrderDetailBean> details) {
		this.context = context;
		this.details = details;
	}

	/**
	 * 获取项目
	 */
	private CycleOrderDetailBean getDetail(int position) {
		return this.details.get(position);
	}

	/**
	 * 获取数据项的数量
	 */
	@Override
	public int getCount() {
		// A null list and an empty list both yield zero rows.
		return details != null && details.size() > 0 ? details.size() : 0;
	}

	/**
	 * 获取项目
	 */
	@Override
	public Object getItem(int position) {
		return getDetail(position);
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
	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CycleOrderDetailViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.cycle_order_detail_item_layout, null);
			// 初始化ViewHolder
			holder = new CycleOrderDetailViewHolder(this);
			holder.serviceTimeText = (TextView) convertView
					.findViewById(R.id.order_item_time_textview);
			holder.orderIdText = (TextView) convertView
					.findViewById(R.id.order_id_textview);
			holder.timeRangeText = (TextView) convertView
					.findViewById(R.id.order_hour_textview);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.order_money_textview);
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.cycle_order_detail_container_layout);
			holder.statusIcon = (ImageView) convertView
					.findViewById(R.id.order_status_imageview);
			convertView.setTag(holder);
		} else {
			holder = (CycleOrderDetailViewHolder) convertView.getTag();
		}

		CycleOrderDetailBean detail = getDetail(position);
		if (detail != null) {
			float alpha = 1f;

			// The service time is turned into a string by concatenating it with "", then formatted
			// by DateUtils.formatDay.
			holder.serviceTimeText.setText(DateUtils.formatDay(detail
					.getServiceTime() + ""));
			holder.orderIdText.setText(String.format("订单号：%s",
					detail.getOrderID()));
			// Start and end times are shown exactly as the bean returns them, joined by a hyphen.
			holder.timeRangeText.setText(detail.getStartTime() + "-"
					+ detail.getEndTime());
			holder.priceText.setText(detail.getPrice() + "元");

			// 状态为10时显示状态图标并淡化整项
			if (detail.getStatus() == 10) {
				holder.statusIcon.setVisibility(View.VISIBLE);
				alpha = 0.2f;
			} else {
				holder.statusIcon.setVisibility(View.GONE);
				alpha = 1.0f;
			}

			// View.setAlpha exists only from API 11 (Honeycomb), hence the version check and the
			// NewApi lint suppression; older devices skip the fading and only the icon changes.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				holder.container.setAlpha(alpha);
			}
		}

		return convertView;
	}
}
