/*
 * Caches the name and address text views of one home row.
 */
package com.jaldevik.aunt.app.adapter;

import android.widget.TextView;

/**
 * 家期列表ViewHolder
 * 
 */
final class AuntHomeViewHolder {

    TextView addressView;
    TextView nameView;
}
