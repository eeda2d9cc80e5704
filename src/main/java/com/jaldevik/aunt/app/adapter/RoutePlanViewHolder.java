/*
 * Caches the description, the step icon, and the top and bottom line images of one route row.
 */
package com.jaldevik.aunt.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder
 * 
 */
final class RoutePlanViewHolder {

    ImageView bottomLine;
    TextView  descriptionView;
    ImageView topLine;
    ImageView typeIcon;
}
