/*
 * Lists AuntHomeBean entries as rows whose check box shows name and address, acting as a single
 * choice. The constructor and setBeans both run ensureOneChecked, CheckChangeListener moves the
 * checked flag between beans in place, and getView reflects the flags: a checked row's box is
 * disabled and its detail text is shown, which opens a route plan for that bean.
 */
package com.jaldevik.aunt.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.AuntHomeBean;
import com.jaldevik.aunt.app.util.TextHelper;

import java.util.List;

public final class AuntHomeAdapter2 extends BaseAdapter {

	Context context;
	/**
	 * Shared with CheckChangeListener, which changes the beans' checked flags directly.
	 */
	List<AuntHomeBean> beans;

	public AuntHomeAdapter2(Context context, List<AuntHomeBean> beans) {
		super();
		this.context = context;
		this.beans = beans;
		this.ensureOneChecked();
	}

	/**
	 * Guarantees at least one checked bean: when none is checked, the first is set. Beans already
	 * checked stay as they are. Example: flags false, false become true, false.
	 */
	private void ensureOneChecked() {
		if (beans == null || beans.size() <= 0) {
			return;
		}
		boolean isChecked = false;
		for (int i = 0; i < beans.size(); i++) {
			if (beans.get(i).isChecked()) {
				isChecked = beans.get(i).isChecked();
			}
		}
		if (!isChecked) {
			beans.get(0).setChecked(true);
		}
	}

	public AuntHomeBean getBean(int position) {
		return beans.get(position);
	}

	/**
	 * A null or empty list is ignored and the current beans kept, so this method never empties the
	 * list.
	 */
	public void setBeans(List<AuntHomeBean> beans) {
		if (beans == null || beans.size() <= 0) {
			return;
		}
		this.beans = beans;
		this.ensureOneChecked();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (beans != null && beans.size() > 0) {
			return beans.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return getBean(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		AuntHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.auntxml_item, parent, false);
			holder = new AuntHolder(this);
			holder.detailView = (TextView) convertView
					.findViewById(R.id.main_client_order_detail_textview);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.aunt_info_name_textview);
			convertView.setTag(holder);
		} else {
			holder = (AuntHolder) convertView.getTag();
		}
		final AuntHomeBean bean = getBean(position);
		holder.checkBox
				.setText(TextHelper.nullToEmpty(bean.getName()) + ":" + TextHelper.nullToEmpty(bean.getAddress()));

		holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, position));
		holder.checkBox.setChecked(bean.isChecked());
		// A checked box is disabled, so the choice changes only when the user checks another row.
		holder.checkBox.setEnabled(!bean.isChecked());
		if (bean.isChecked()) {
			holder.detailView.setVisibility(View.VISIBLE);
		} else {
			holder.detailView.setVisibility(View.GONE);
		}
		holder.detailView.setOnClickListener(new RoutePlanClickListener(this, bean));

		return convertView;
	}

}
