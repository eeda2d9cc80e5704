/*
 * Keeps three NumberPickers consistent. initDate sets a two-year range starting at the given year
 * and sets the starting values, and any later year or month change recomputes the day wheel's
 * maximum for that month. Two getters read the wheels back, one unpadded for display and one
 * zero-padded for submission. initDate must run before reading, because the year and day wheels
 * get their ranges only there.
 */
package com.jaldevik.aunt.app.widget.wheel;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 年、月、日三个滚轮组成的日期选择，加在选择框视图（pickerView）的末尾。
 */
public class WheelDatePicker extends LinearLayout implements NumberPicker.OnValueChangeListener {
	private final NumberPicker yearPicker;
	private final NumberPicker monthPicker;
	private final NumberPicker dayPicker;

	public WheelDatePicker(Activity activity, View pickerView) {
		super(activity);
		setOrientation(HORIZONTAL);
		yearPicker = addWheel(activity);
		monthPicker = addWheel(activity);
		dayPicker = addWheel(activity);
		monthPicker.setMinValue(1);
		monthPicker.setMaxValue(12);
		((ViewGroup) pickerView).addView(this);
	}

	private NumberPicker addWheel(Activity activity) {
		NumberPicker picker = new NumberPicker(activity);
		// Blocking descendant focus keeps the text field inside each picker from taking focus, so
		// values change by scrolling.
		picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
		picker.setOnValueChangedListener(this);
		// Zero width with weight 1 gives the three wheels equal widths.
		addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		return picker;
	}

	/** month从0开始，同Calendar.MONTH */
	public void initDate(int year, int month, int day) {
		yearPicker.setMinValue(year);
		// Only the given year and the next one can be chosen.
		yearPicker.setMaxValue(year + 1);
		yearPicker.setValue(year);
		monthPicker.setValue(month + 1);
		// Days are recomputed before the day is set, so the range already fits the month:
		// initDate(2024, 1, 29) selects February with a maximum of 29, so 29 is accepted.
		updateDays();
		dayPicker.setValue(day);
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		// Day changes never alter the month's length, so only year and month changes recompute it.
		if (picker != dayPicker) {
			updateDays();
		}
	}

	private void updateDays() {
		Calendar calendar = Calendar.getInstance();
		// clear() removes the current time fields so set() describes only the first of the chosen
		// month; the month is reduced by 1 because Calendar counts months from 0.
		calendar.clear();
		calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
		dayPicker.setMinValue(1);
		// Lowering the maximum pulls a larger current day down to it: day 31 becomes 28 when the
		// month changes to February 2025.
		dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	/** 显示用，如2026年12月15日 */
	public String getDisplayDate() {
		return yearPicker.getValue() + "年" + monthPicker.getValue() + "月"
				+ dayPicker.getValue() + "日";
	}

	/** 提交用，yyyy-MM-dd */
	public String getSelectedDate() {
		// Locale.CHINA keeps Western digits and %02d pads, so 2026, 3, 5 gives 2026-03-05, whereas
		// getDisplayDate gives 2026年3月5日.
		return String.format(Locale.CHINA, "%d-%02d-%02d", yearPicker.getValue(),
				monthPicker.getValue(), dayPicker.getValue());
	}
}
