/*
 * Caches the header, footer, date, count, arrow, toggle and nested-list views of one day row.
 * OrderListAdapter stores it in the row's tag, and ToggleClickListener acts on its toggle icon and
 * list.
 */
package com.jaldevik.aunt.app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevik.aunt.app.view.LinearLayoutForListView;

final class OrderListViewHolder {

	/**
	 * Tapping it expands or collapses the row.
	 */
	LinearLayout header;

	/**
	 * Holds the order count; visible on every row except the first.
	 */
	LinearLayout footer;

	/** 星期 */
	TextView dayText;

	/** 日期 */
	TextView dateText;

	/** 数量 */
	TextView countText;

	/** 箭头 */
	TextView arrowText;

	/** 切换图标 */
	ImageView toggleIcon;

	/**
	 * Nested list of the day's orders.
	 */
	LinearLayoutForListView list;

	/** 父对象 */
	final OrderListAdapter owner;

	OrderListViewHolder(OrderListAdapter owner) {
		this.owner = owner;
	}
}
