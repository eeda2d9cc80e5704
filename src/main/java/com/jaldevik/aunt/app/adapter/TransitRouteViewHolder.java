/*
 * Caches the summary and step-title views of one route row; TransitRouteAdapter keeps it in the
 * row's tag.
 */
package com.jaldevik.aunt.app.adapter;

import android.widget.TextView;

final class TransitRouteViewHolder {

	/** 摘要 */
	TextView summaryText;

	/** 阶段 */
	TextView stepsText;

	/** 父对象 */
	final TransitRouteAdapter owner;

	TransitRouteViewHolder(TransitRouteAdapter owner) {
		this.owner = owner;
	}
}
