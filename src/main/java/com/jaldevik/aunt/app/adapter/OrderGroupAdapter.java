/*
 * Shows groups of orders as rows, each with a title and a nested list. The first element of each
 * group decides its kind. OrderListBean elements get the daily-cleaning title and an
 * OrderListAdapter; any other element type gets the nanny title and a ContractOrderAdapter. Views
 * are inflated once per row and cached in an OrderGroupViewHolder tag. updateData swaps in new
 * groups and triggers a redraw.
 */
package com.jaldevik.aunt.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.OrderListBean;
import com.jaldevik.aunt.app.view.LinearLayoutForListView;

import java.util.List;

public final class OrderGroupAdapter extends BaseAdapter {

	/** 上下文对象 */
	private Context context;

	/** 组数据 */
	private List<List<?>> groups;

	public OrderGroupAdapter(Context context, List<List<?>> groups) {
		this.context = context;
		this.groups = groups;
	}

	/**
	 * 刷新数据
	 */
	public void updateData(List<List<?>> groups) {
		// A null or empty replacement is ignored, so the adapter keeps showing the previous groups
		// and no redraw happens.
		if (groups != null && groups.size() > 0) {
			this.groups = groups;
			this.notifyDataSetChanged();
		}
	}

	/**
	 * 获取数据项数量
	 */
	@Override
	public int getCount() {
		// A null list and an empty list both count as zero groups.
		return groups != null && groups.size() > 0 ? groups.size() : 0;
	}

	/**
	 * 获取数据项
	 */
	@Override
	public Object getItem(int position) {
		return this.groups.get(position);
	}

	/**
	 * 获取数据项ID
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 获取视图
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderGroupViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.order_group_item_layout, null);
			holder = new OrderGroupViewHolder(this);
			// 初始化各个控件
			holder.titleText = (TextView) convertView
					.findViewById(R.id.order_group_title_textview);

			holder.list = (LinearLayoutForListView) convertView
					.findViewById(R.id.order_group_listview);

			convertView.setTag(holder);
		} else {
			holder = (OrderGroupViewHolder) convertView.getTag();
		}

		List<?> item = groups.get(position);
		// 标题和项目
		// 按日常计划类型
		if (item.size() > 0) {
			if (item.get(0) instanceof OrderListBean) {
				holder.titleText.setText("日常保洁");
				// 初始化项目
				OrderListAdapter adapter = new OrderListAdapter(this.context,
						(List<OrderListBean>) item);
				holder.list.setAdapter(adapter);
			}
			// 按保姆计划类型
			else {
				holder.titleText.setText("保         姆");
				// 初始化项目
				ContractOrderAdapter adapter = new ContractOrderAdapter(
						this.context, (List) item);
				holder.list.setAdapter(adapter);
			}
		}

		return convertView;
	}
}
