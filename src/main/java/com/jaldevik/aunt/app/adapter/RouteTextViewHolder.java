package com.jaldevik.aunt.app.adapter;

import android.widget.TextView;

/**
 * The two text views of one AccountDetailAdapter2 row, kept in the row's tag.
 */
final class RouteTextViewHolder {

	TextView firstText;
	TextView secondText;

	final AccountDetailAdapter2 owner;

	RouteTextViewHolder(AccountDetailAdapter2 owner) {
		this.owner = owner;
	}
}
