package com.jaldevik.aunt.app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.activity.ActualReceiveActivity;
import com.jaldevik.aunt.app.activity.ApplyOrderActivity;
import com.jaldevik.aunt.app.activity.HistoryUnfinishOrderActivity;
import com.jaldevik.aunt.app.util.ActivityNavigator;
import com.jaldevik.aunt.app.util.DimenUtil;

import java.util.Calendar;

/**
 * 订单页：应聘订单，以及本月（1日至今）的实收金额和未结订单。
 */
public final class OrderFragment extends BaseFragment {
	private View applyEntry;
	private View receiveEntry;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LinearLayout layout = new LinearLayout(getActivity());
		layout.setOrientation(LinearLayout.VERTICAL);
		applyEntry = addEntry(layout, R.string.main_text_four);
		receiveEntry = addEntry(layout, R.string.title_actual_receive);
		addEntry(layout, R.string.historyUNOrderTitle);
		return layout;
	}

	private View addEntry(LinearLayout layout, int textId) {
		TextView entry = new TextView(getActivity());
		int padding = DimenUtil.dipToPx(getActivity(), 16);
		entry.setPadding(padding, padding, padding, padding);
		entry.setBackgroundColor(Color.WHITE);
		entry.setTextSize(16);
		entry.setText(textId);
		entry.setOnClickListener(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.topMargin = 1;
		layout.addView(entry, params);
		return entry;
	}

	@Override
	public void onClick(View v) {
		if (v == applyEntry) {
			ActivityNavigator.startActivity(getActivity(), ApplyOrderActivity.class);
			return;
		}
		// 两个页面都读取params1、params2：起止时间，单位秒
		Calendar calendar = Calendar.getInstance();
		String end = String.valueOf(calendar.getTimeInMillis() / 1000);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		String start = String.valueOf(calendar.getTimeInMillis() / 1000);
		ActivityNavigator.startActivityWithParams(getActivity(),
				v == receiveEntry ? ActualReceiveActivity.class
						: HistoryUnfinishOrderActivity.class, start, end);
	}
}
