/*
 * Renders the individual orders of one day as rows. A row shows the order number, the client name
 * or mobile number, service time, duration and address, plus badges for order type, payment type
 * and new orders. Rows are inflated once and their views cached in an OrderItemViewHolder tag. The
 * status string drives two looks: statuses 8, 9 and 10 switch the row to white text with alternate
 * icons and a status image, and other non-empty statuses use the normal colors. Each bind installs
 * a new OrderItemClickListener for the row's order, so tapping a recycled row opens the order it
 * now shows.
 */
package com.jaldevik.aunt.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.OrderItemBean;
import com.jaldevik.aunt.app.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class OrderItemAdapter extends BaseAdapter {

	/** 上下文对象 */
	Context context;

	/** 订单数据 */
	private List<OrderItemBean> items;

	/**
	 * 构造函数
	 */
	public OrderItemAdapter(Context context, List<OrderItemBean> items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * 数据项数量
	 */
	@Override
	public int getCount() {
		return items != null && items.size() > 0 ? items.size() : 0;
	}

	/**
	 * 数据项
	 */
	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	/**
	 * 数据项ID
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
		OrderItemViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.info_order_item_layout, null);
			// 初始化ViewHolder
			holder = new OrderItemViewHolder(this);
			// 初始化容器和控件
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.info_order_item_container_layout);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.item_name_textview);
			holder.orderTypeText = (TextView) convertView
					.findViewById(R.id.order_item_order_type_word_textview);
			holder.orderIdText = (TextView) convertView
					.findViewById(R.id.order_id_textview);
			holder.payTypeText = (TextView) convertView
					.findViewById(R.id.order_item_pay_type_word_textview);
			holder.newOrderText = (TextView) convertView
					.findViewById(R.id.order_item_new_word_textview);
			holder.clientIcon = (ImageView) convertView
					.findViewById(R.id.item_name_imageview);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.item_time_textview);
			holder.hourText = (TextView) convertView
					.findViewById(R.id.item_hour_textview);
			holder.addressIcon = (ImageView) convertView
					.findViewById(R.id.item_address_imageview);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.item_address_textview);
			holder.statusIcon = (ImageView) convertView
					.findViewById(R.id.item_status_imageview);
			convertView.setTag(holder);
		} else {
			holder = (OrderItemViewHolder) convertView.getTag();
		}

		// getCount already reports zero for a null or empty list, so this guard only matters if
		// getView is called outside the list's own requests.
		if (this.items != null && this.items.size() > 0) {
			OrderItemBean item = this.items.get(position);
			if (item != null) {
				holder.orderIdText.setText("订单号:" + item.getOrderID());
				// Falls back to the client's mobile number when the client name is null or empty.
				holder.nameText
						.setText(TextUtils.isEmpty(item.getClientName()) ? item
								.getClientMobile() : item.getClientName());
				// Rows from position 4 onward format the service time through
				// DateUtils.formatTime; the first four rows show only hour and minute.
				if (position > 3) {
					holder.timeText.setText(DateUtils.formatTime(item
							.getServiceTime().toString()));
				} else {
					String serviceTime = item.getServiceTime().toString();
					// The service time is read as epoch seconds and multiplied by 1000 for Date,
					// e.g. 3600 becomes 3600000 ms, shown as HH:mm in the device's default time
					// zone. It must be numeric, or Long.parseLong throws.
					SimpleDateFormat format = new SimpleDateFormat("HH:mm",
							Locale.getDefault());
					holder.timeText
							.setText(TextUtils.isEmpty(serviceTime) ? ""
									: format.format(new Date(Long
											.parseLong(serviceTime) * 1000)));
				}
				// The duration is followed by the localized hour unit from R.string.ut_hour.
				holder.hourText.setText(item.getServiceHour() + this.context
						.getString(R.string.ut_hour));
				holder.addressText.setText(item.getServiceAddress().toString());
				// 订单类型标识
				if (item.IsOrderType()) {
					holder.orderTypeText.setVisibility(View.VISIBLE);
					String appoincment = context
							.getString(R.string.appoincment_title);
					// Only the first four characters of the appointment title are colored, so the
					// title must be at least four characters long or setSpan throws.
					SpannableStringBuilder builder = new SpannableStringBuilder(
							appoincment);
					ForegroundColorSpan span = new ForegroundColorSpan(
							Color.parseColor("#C2E170"));
					builder.setSpan(span, 0, 4,
							Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					holder.orderTypeText.setText(builder);
				} else {
					holder.orderTypeText.setVisibility(View.GONE);
				}
				// 支付类型标识
				if (item.IsPayType()) {
					holder.payTypeText.setVisibility(View.VISIBLE);
				} else {
					holder.payTypeText.setVisibility(View.GONE);
				}
				// 是否为新订单
				final String status = item.getOrderStatus();
				// The new-order badge needs both the new flag and a non-empty status other than 8,
				// 9 and 10, so rows drawn in the white palette never carry it.
				if (item.IsNewOrder() && !TextUtils.isEmpty(status)
						&& !status.equals("8") && !status.equals("9") && !status.equals("10")) {
					holder.newOrderText.setVisibility(View.VISIBLE);
				} else {
					holder.newOrderText.setVisibility(View.GONE);
				}
				// 状态为8、9、10时整项以白色显示
				boolean isComment = false;
				if (!TextUtils.isEmpty(status)) {
					// 状态8或9
					if (status.equals("8") || status.equals("9")) {
						isComment = true;
						holder.orderIdText.setTextColor(this.context
								.getResources().getColor(R.color.white));
						holder.statusIcon.setVisibility(View.VISIBLE);
						holder.statusIcon
								.setImageResource(R.drawable.info_order_item_icon4);
					}
					// 状态10
					else if (status.equals("10")) {
						isComment = true;
						holder.orderIdText.setTextColor(this.context
								.getResources().getColor(R.color.white));
						holder.statusIcon.setVisibility(View.VISIBLE);
						holder.statusIcon
								.setImageResource(R.drawable.info_order_item_icon3);
					}
					else {
						// Any other status restores the normal order-number color and hides a
						// status image left over from a previous bind.
						isComment = false;
						holder.orderIdText.setTextColor(this.context
								.getResources().getColor(R.color.order_tv_one));
						holder.statusIcon.setVisibility(View.GONE);
					}
				}
				// 更新主控件颜色
				TextView nameText = holder.nameText;
				ImageView nameIcon = holder.clientIcon;
				TextView timeText = holder.timeText;
				TextView hourText = holder.hourText;
				ImageView addressIcon = holder.addressIcon;
				TextView addressText = holder.addressText;
				if (isComment) {
					nameText.setTextColor(this.context.getResources().getColor(
							R.color.white));
					nameIcon.setImageResource(R.drawable.info_order_item_icon8);
					timeText.setTextColor(this.context.getResources().getColor(
							R.color.white));
					hourText.setTextColor(this.context.getResources().getColor(
							R.color.white));
					addressIcon
							.setImageResource(R.drawable.info_order_item_icon2);
					addressText.setTextColor(this.context.getResources()
							.getColor(R.color.white));
				} else {
					nameText.setTextColor(this.context.getResources().getColor(
							R.color.order_name));
					nameIcon.setImageResource(R.drawable.info_order_item_icon);
					timeText.setTextColor(this.context.getResources().getColor(
							R.color.order_tv_one));
					hourText.setTextColor(this.context.getResources().getColor(
							R.color.order_tv_one));
					addressIcon
							.setImageResource(R.drawable.info_order_item_icon1);
					addressText.setTextColor(this.context.getResources()
							.getColor(R.color.order_tv_one));
				}
				// 设置容器点击事件
				holder.container.setOnClickListener(new OrderItemClickListener(
						this, item));
			}
		}
		return convertView;
	}
}
