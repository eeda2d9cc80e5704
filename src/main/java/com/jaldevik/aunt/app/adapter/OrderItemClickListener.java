/*
 * Opens OrderDetailActivity for one order when its row is tapped. It passes the order ID under the
 * key "order" through ActivityNavigator, using the owning adapter's context. Navigation happens
 * only when the ID is non-empty and parses to a positive int, so "0" is ignored.
 */
package com.jaldevik.aunt.app.adapter;

import android.text.TextUtils;
import android.view.View;

import com.jaldevik.aunt.app.activity.OrderDetailActivity;
import com.jaldevik.aunt.app.bean.OrderItemBean;
import com.jaldevik.aunt.app.util.ActivityNavigator;

final class OrderItemClickListener implements View.OnClickListener {

	private final OrderItemBean item;

	/** 父对象 */
	final OrderItemAdapter owner;

	OrderItemClickListener(OrderItemAdapter owner, OrderItemBean item) {
		this.owner = owner;
		this.item = item;

	}

	@Override
	public void onClick(View v) {
		if (!TextUtils.isEmpty(this.item.getOrderID())
				&& Integer.parseInt(this.item.getOrderID()) > 0) {
			ActivityNavigator.startActivityWithParams(this.owner.context,
					OrderDetailActivity.class, "order", this.item.getOrderID());
		}
	}
}
