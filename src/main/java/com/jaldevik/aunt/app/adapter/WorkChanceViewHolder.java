/*
 * Caches the text views and the better and interview icons of one work-chance row.
 */
package com.jaldevik.aunt.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 工作机会viewHolder
 * 
 */
final class WorkChanceViewHolder {

    ImageView betterIcon;
    TextView  expectPriceView;
    TextView  requestIdView;
    TextView  requireView;
    TextView  stayHomeView;
    TextView  addressView;
    ImageView interviewIcon;

}
