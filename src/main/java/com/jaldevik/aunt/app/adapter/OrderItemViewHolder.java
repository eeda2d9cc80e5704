/*
 * Caches every view of one order row. OrderItemAdapter finds the views once per inflated row, then
 * recolors or hides them on each bind through the row's tag.
 */
package com.jaldevik.aunt.app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class OrderItemViewHolder {

	/** 容器 */
	LinearLayout container;

	/** 名称 */
	TextView nameText;

	/** 订单类型 */
	TextView orderTypeText;

	/** 支付类型 */
	TextView payTypeText;

	/** 新订单 */
	TextView newOrderText;

	/** 时间 */
	TextView timeText;

	/** 时长 */
	TextView hourText;

	/** 地址 */
	TextView addressText;

	/** 名称前的图标 */
	ImageView clientIcon;

	/** 地址前的图标 */
	ImageView addressIcon;

	/** 状态 */
	ImageView statusIcon;

	/** 订单号 */
	TextView orderIdText;

	/** 父对象 */
	final OrderItemAdapter owner;

	OrderItemViewHolder(OrderItemAdapter owner) {
		this.owner = owner;
	}
}
