/*
 * Binds service orders to rows that expand. Each row shows the order number, the service time and
 * a price line, with a hidden panel for client name and address that an OrderExpandListener opens
 * on tap. getView first resets each row to collapsed and then fills it from the order at that
 * position. Orders with status 10 show the paid icon and are dimmed. When the second constructor
 * gets a non-empty close-time filter, each row's colours and close-time label depend on how the
 * order's close time compares with filterTimestamp and with the filter's formatted date.
 */
package com.jaldevik.aunt.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.FinanceBean;
import com.jaldevik.aunt.app.bean.OrderPremiumBean;
import com.jaldevik.aunt.app.bean.ServiceOrderInfoBean;
import com.jaldevik.aunt.app.util.DateUtils;
import com.jaldevik.aunt.app.util.TextHelper;

import java.util.List;

@SuppressLint("NewApi")
public final class ServiceOrderAdapter extends BaseAdapter {

    private Context context;
    private List<ServiceOrderInfoBean> orders;
    /**
     * Raw filter text; null or empty means no filter. getView tests this string, not
     * filterTimestamp, to decide whether filtering applies.
     */
    private String closeTimeFilter;
    /**
     * Parsed from closeTimeFilter by the second constructor and 0 otherwise; each order's parsed
     * close time is compared with it.
     */
    private long filterTimestamp;

    public ServiceOrderAdapter(Context context, List<ServiceOrderInfoBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    public ServiceOrderAdapter(Context context, List<ServiceOrderInfoBean> orders, String closeTimeFilter) {
        this.context = context;
        this.orders = orders;
        this.closeTimeFilter = closeTimeFilter;
        // Long.parseLong throws NumberFormatException on text that is not a number, so a non-empty
        // filter must be a number string.
        if (closeTimeFilter != null && !closeTimeFilter.equals("")) {
            filterTimestamp = Long.parseLong(closeTimeFilter);
        }
    }

    @Override
    public final int getCount() {
        // A null list counts as empty.
        return (this.orders != null && this.orders.size() > 0) ? this.orders.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        // Position must be in range; List.get throws otherwise.
        return this.orders.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_order, null);
            viewHolder = new OrderViewHolder(this);
            viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.container);
            viewHolder.orderIdText = (TextView) convertView.findViewById(R.id.order_id);
            viewHolder.serviceTimeText = (TextView) convertView.findViewById(R.id.service_time);
            viewHolder.cashText = (TextView) convertView.findViewById(R.id.order_finance);
            viewHolder.closeTimeText = (TextView) convertView.findViewById(R.id.closed_time);
            viewHolder.toggleIcon = (ImageView) convertView.findViewById(R.id.toggle_icon);
            viewHolder.paidIcon = (ImageView) convertView.findViewById(R.id.paid_icon);
            viewHolder.detailPanel = (LinearLayout) convertView.findViewById(R.id.detail_panel);
            viewHolder.clientNameText = (TextView) convertView.findViewById(R.id.client_name);
            viewHolder.addressText = (TextView) convertView.findViewById(R.id.order_address);
            viewHolder.divider = convertView.findViewById(R.id.divider);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OrderViewHolder) convertView.getTag();
        }

        // Every bind starts the row collapsed, so a recycled row shows no other order's expanded
        // panel or arrow.
        viewHolder.toggleIcon.setImageResource(R.drawable.circle_arrow);
        viewHolder.detailPanel.setVisibility(View.GONE);
        viewHolder.divider.setVisibility(View.VISIBLE);

        // With a null or empty list, the row is returned collapsed but otherwise unbound.
        if (this.orders != null && this.orders.size() > 0) {
            ServiceOrderInfoBean orderInfo = this.orders.get(position);

            if (orderInfo != null) {
                float alpha = 1;
                // Status 10 shows the paid icon and sets alpha to 0.2; any other status hides the
                // icon and sets alpha to 1. Both branches set both values, because a recycled row
                // may carry the other state.
                if (orderInfo.getOrderStatus() == 10) {
                    viewHolder.paidIcon.setVisibility(View.VISIBLE);
                    alpha = 0.2f;
                } else {
                    viewHolder.paidIcon.setVisibility(View.GONE);
                    alpha = 1;
                }

                // setAlpha needs API 11 (Honeycomb). On older releases the dimming is skipped
                // while the paid icon still shows, and the class-level SuppressLint("NewApi")
                // covers this guarded call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    convertView.setAlpha(alpha);

                // When the filter is set but an order's close time is null or empty, the row gets
                // the normal colours and no close-time label, as with no filter.
                if (closeTimeFilter != null && !closeTimeFilter.equals("")) {
                    String closeTime = orderInfo.getCloseTime();
                    if (closeTime != null && !closeTime.equals("")) {
                        // The close time must be a number string; anything else throws here.
                        // Example with filter 1000: close time 0 shows the un_pay label; 500 gets
                        // normal colours; 2000 with the same formatDate text as 1000 gets normal
                        // colours; 2000 on a different formatted date turns grey with its close
                        // date.
                        long closeTs = Long.parseLong(closeTime);
                        // Zero is checked first, so such an order shows the un_pay label whatever
                        // the filter value.
                        if (closeTs == 0) {
                            viewHolder.orderIdText.setTextColor(context.getResources().getColor(R.color.light_gray));
                            viewHolder.cashText.setTextColor(context.getResources().getColor(R.color.light_gray));

                            viewHolder.closeTimeText.setVisibility(View.VISIBLE);
                            viewHolder.closeTimeText.setText(R.string.un_pay);
                            viewHolder.closeTimeText.setTextColor(context.getResources().getColor(R.color.light_gray));
                        } else if (closeTs > filterTimestamp
                                && !DateUtils.formatDate(closeTime).equals(DateUtils.formatDate(closeTimeFilter))) {
                            // 如果跟筛选条件不符，则显示已结单日期
                            viewHolder.orderIdText.setTextColor(context.getResources().getColor(R.color.light_gray));
                            viewHolder.cashText.setTextColor(context.getResources().getColor(R.color.light_gray));
                            viewHolder.closeTimeText.setVisibility(View.VISIBLE);
                            viewHolder.closeTimeText.setTextColor(context.getResources().getColor(R.color.black));
                            // earn_close_time is filled with DateUtils.formatCloseTime of the
                            // order's close time as its only argument.
                            String closeTimeStr = String.format(context.getResources().getString(
                                    R.string.earn_close_time), DateUtils
                                    .formatCloseTime(closeTime));
                            viewHolder.closeTimeText.setText(closeTimeStr);
                        } else {

                            // Close times at or before the filter, or on the filter's formatted
                            // date, get black ID text, brown cash text and no label.
                            viewHolder.closeTimeText.setVisibility(View.GONE);

                            viewHolder.orderIdText.setTextColor(context.getResources().getColor(R.color.black));
                            viewHolder.cashText.setTextColor(context.getResources().getColor(R.color.brown));
                        }
                    } else {
                        // Each branch sets the label visibility and both colours, because a
                        // recycled row may still carry grey or black settings from an earlier
                        // order.
                        viewHolder.closeTimeText.setVisibility(View.GONE);
                        viewHolder.orderIdText.setTextColor(context.getResources().getColor(R.color.black));
                        viewHolder.cashText.setTextColor(context.getResources().getColor(R.color.brown));
                    }
                } else {
                    viewHolder.closeTimeText.setVisibility(View.GONE);

                    viewHolder.orderIdText.setTextColor(context.getResources().getColor(R.color.black));
                    viewHolder.cashText.setTextColor(context.getResources().getColor(R.color.brown));
                }

                String orderId = String.format("订单号：%s", orderInfo.getOrderID());
                viewHolder.orderIdText.setText(orderId);

                // service_time_format receives the start time and then the end time.
                String serviceTime = String.format(context.getString(R.string.service_time_format),
                        orderInfo.getServiceStartTime(), orderInfo.getServiceEndTime());
                viewHolder.serviceTimeText.setText(serviceTime);

                // When getJson returns null, this bind sets no price text, address, client name or
                // click listener.
                OrderPremiumBean orderPremium = orderInfo.getJson();

                if (orderPremium != null) {

                    TextView priceView = viewHolder.cashText;
                    String cash = orderPremium.getCash();
                    String payment = orderPremium.getPayment();
                    // finances must be non-null. The loop keeps the first entry whose price is
                    // above 0, so prices 0, 5, 8 pick the entry with 5; with none above 0, finance
                    // stays null.
                    List<FinanceBean> finances = orderPremium.getFinance();
                    FinanceBean finance = null;
                    for (int i = 0; i < finances.size(); i++) {
                        if (finances.get(i).getPrice() > 0) {
                            finance = finances.get(i);
                            break;
                        }
                    }

                    // The price text is chosen by order of cases. Cash plus a finance entry uses
                    // cash_with_pancel_format. A finance entry alone uses discount_rate_format.
                    // Otherwise the text shows cash with payment, cash alone, or payment alone.
                    // Only the exact string "0" counts as zero. With none of these, the text is
                    // empty.
                    if (TextUtils.isEmpty(cash) || cash.equals("0") || finance == null) {
                        // Only the exact string "0" counts as zero. Example: cash "0", payment
                        // "20" and no finance reach the payment-only branch, while cash "00"
                        // counts as cash.
                        if (finance != null) {  
                            // Name, a colon, then the price as Java string concatenation prints
                            // it.
                            String financeInfo = finance.getName() + ":" + finance.getPrice();
                            priceView.setText(String.format(context.getString(R.string.discount_rate_format), financeInfo));
                        } else if (!(TextUtils.isEmpty(cash)) && !cash.equals("0")
                                && !(TextUtils.isEmpty(payment)) && !payment.equals("0")) {
                            // cash_and_card_format receives cash and then payment.
                            priceView.setText(String.format(context.getString(R.string.cash_and_card_format), cash,
                                    payment));
                        } else if (!(TextUtils.isEmpty(cash)) && !cash.equals("0")) {
                            // Cash alone goes through TextHelper.formatOrEmpty with cash_format,
                            // not String.format.
                            priceView.setText(TextHelper
                                    .formatOrEmpty(context.getString(R.string.cash_format), cash));
                        } else if (!(TextUtils.isEmpty(payment)) && !payment.equals("0")) {
                            // Payment alone reuses discount_rate_format, the same resource used
                            // for a finance entry alone.
                            priceView.setText(TextHelper.formatOrEmpty(context.getString(R.string.discount_rate_format),
                                    payment));
                        } else {
                            // Setting empty text clears a price left on a recycled row by an
                            // earlier order.
                            priceView.setText("");
                        }
                    } else {                   
                        // Reached only with a finance entry and cash that is neither empty nor
                        // "0"; cash_with_pancel_format receives cash and then financeInfo.
                        String financeInfo = finance.getName() + ":" + finance.getPrice();
                        priceView.setText(String.format(context.getString(R.string.cash_with_pancel_format), cash,
                                financeInfo));
                    }

                    // The address and client formats each take one value from the premium data.
                    String address = String.format(context.getString(R.string.service_address_format), orderPremium
                            .getAddress());
                    viewHolder.addressText.setText(address);

                    String client = String.format(context.getString(R.string.client_name_format), orderPremium
                            .getClientName());
                    viewHolder.clientNameText.setText(client);

                    // A new listener per bind ties the tap to this row's own divider, panel and
                    // arrow. The expanded state lives only in those views, and the reset above
                    // collapses the row again whenever it is rebound.
                    viewHolder.container.setOnClickListener(new OrderExpandListener(this, viewHolder.divider, viewHolder.detailPanel,
                            viewHolder.toggleIcon));
                }
            }
        }

        return convertView;
    }
}
