/*
 * Holds the views of one cycle-order detail row, so CycleOrderDetailAdapter looks them up once per
 * inflated row and reuses them through the row's tag.
 */
package com.jaldevik.aunt.app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class CycleOrderDetailViewHolder {

	/** 容器 */
	LinearLayout container;

	/** 时间 */
	TextView serviceTimeText;

	/** 订单ID */
	TextView orderIdText;

	/** 时段 */
	TextView timeRangeText;

	/** 价格 */
	TextView priceText;

	/** 状态 */
	ImageView statusIcon;

	/** 父对象 */
	final CycleOrderDetailAdapter owner;

	CycleOrderDetailViewHolder(CycleOrderDetailAdapter owner) {
		this.owner = owner;
	}
}
