/*
 * Caches the views of one status-list row: its text views, the item container whose alpha fades,
 * and five images for the flags and the status overlay.
 */
package com.jaldevik.aunt.app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 工作机会列表viewHolder
 * 
 */
final class WorkChanceListViewHolder {

	TextView requestIdView;
	TextView titleView;
	TextView expectPriceView;

	TextView stayHomeView;
	TextView skillView;
	TextView shortAddressView;
	TextView anticipateAuntView;
	TextView confirmTimeView;
	TextView statusView;
	LinearLayout itemLayout;

	ImageView betterIcon;
	ImageView statusIcon;
	ImageView auntCheckIcon;
    ImageView requestStatusIcon;
    ImageView matchIcon;

}
