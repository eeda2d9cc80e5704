/*
 * Caches the title and nested-list views of one order-group row; OrderGroupAdapter keeps it in the
 * row's tag.
 */
package com.jaldevik.aunt.app.adapter;

import android.widget.TextView;

import com.jaldevik.aunt.app.view.LinearLayoutForListView;

final class OrderGroupViewHolder {

	/** 组标题 */
	TextView titleText;

	/** 列表 */
	LinearLayoutForListView list;

	/** 父对象 */
	final OrderGroupAdapter owner;

	OrderGroupViewHolder(OrderGroupAdapter owner) {
		this.owner = owner;
	}
}
