/*
 * Text view that acts as a two-state toggle: each click flips selected through
 * PickerClickListener, and setActive keeps the background and text colour in step with the flag.
 */
package com.jaldevik.aunt.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;

public class PickerView extends TextView {

	public PickerView(Context context) {
		super(context);
		init();
	}

	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	public PickerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init();
	}

	/**
	 * Field initialisers run before the constructor body, so clickListener is already built when
	 * init passes it on.
	 */
	private void init() {
		setActive(false);

		setOnClickListener(clickListener);
		setBackgroundResource(R.drawable.bg_picker_off);
		setGravity(Gravity.CENTER);
	}

	private View.OnClickListener clickListener = new PickerClickListener(this);
	/**
	 * Package-visible with no setter here, so only code in this package can assign it.
	 */
	PickerListener listener;

	boolean selected;

	/**
	 * Selected shows the on background with red text, unselected the off background with grey
	 * text.
	 */
	public final void setActive(boolean selected) {
		this.selected = selected;
		setBackgroundResource(selected ? R.drawable.bg_picker_on
				: R.drawable.bg_picker_off);
		setTextColor(getResources().getColor(
				selected ? R.color.font_red : R.color.font_grey));
	}

	public final boolean isActive() {
		return selected;
	}
}
