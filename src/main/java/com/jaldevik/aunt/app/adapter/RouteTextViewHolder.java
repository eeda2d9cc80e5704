package com.jaldevik.aunt.app.adapter;

import android.widget.TextView;

/**
 * The two text views of one RouteTextAdapter row, kept in the row's tag.
 */
final class RouteTextViewHolder {

	TextView firstText;
	TextView secondText;

	final RouteTextAdapter owner;

	RouteTextViewHolder(RouteTextAdapter owner) {
		this.owner = owner;
	}
}
