/*
 * Caches the views of one cycle-order row; CycleOrderAdapter stores it as the row's tag so
 * recycled rows skip findViewById.
 */
package com.jaldevik.aunt.app.adapter;

import android.widget.TextView;

import com.jaldevik.aunt.app.view.LinearLayoutForListView;

final class CycleOrderViewHolder {

	/** 姓名 */
	TextView nameText;

	/** 地址 */
	TextView addressText;

	/** 价格 */
	TextView priceText;

	/** 详情 */
	LinearLayoutForListView detailList;

	/** 父对象 */
	final CycleOrderAdapter owner;

	CycleOrderViewHolder(CycleOrderAdapter owner) {
		this.owner = owner;
	}
}
