/*
 * Feeds a list with one row per AuntAccountSubBean, showing the client name and the price followed
 * by 元. Rows are recycled through an AccountHolder kept in the view tag. Each bind attaches a
 * fresh AccountClickListener that reads context and accountBean straight from this adapter, which
 * is why those two fields are package-visible.
 */
package com.jaldevik.aunt.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.AuntAccountBean;
import com.jaldevik.aunt.app.bean.AuntAccountSubBean;

import java.util.List;

/**
 * 月收入对应收单列表
 *
 */
public final class AccountDetailAdapter extends BaseAdapter {

	Context context;
	private List<AuntAccountSubBean> items;
	/**
	 * Month record whose year and month the click listener forwards; getView never shows it in a
	 * row.
	 */
	AuntAccountBean accountBean;

	public AccountDetailAdapter(Context context,
			List<AuntAccountSubBean> items, AuntAccountBean bean) {
		super();
		this.context = context;
		this.items = items;
		this.accountBean = bean;
	}

	@Override
	public int getCount() {
		// Null and empty lists both give zero rows.
		if (items != null && items.size() > 0) {
			return items.size();
		} else {
			return 0;
		}
	}

	private AuntAccountSubBean getBeanAt(int position) {
		return items.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getBeanAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AccountHolder holder;
		if (convertView == null) {
			// A null parent, allowed by the lint suppression above, builds the row without the
			// list's layout parameters.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.aunt_account_detail_item, null);
			holder = new AccountHolder(this);
			holder.clientNameView = (TextView) convertView
					.findViewById(R.id.account_detail_client_name_value_textview);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.account_detail_price_value_textview);
			convertView.setTag(holder);
		} else {
			holder = (AccountHolder) convertView.getTag();
		}
		if (items == null || items.size() <= 0) {
			return convertView;
		}
		final AuntAccountSubBean bean = getBeanAt(position);
		holder.clientNameView.setText(bean.getClientName());
		// The unit is appended to the text form of getPrice, so a price of 25 shows as 25元.
		holder.priceView.setText(bean.getPrice() + "元");
		convertView.setOnClickListener(new AccountClickListener(this, bean));
		return convertView;
	}

}
