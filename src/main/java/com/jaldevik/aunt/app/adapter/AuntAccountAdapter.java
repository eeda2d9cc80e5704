/*
 * getView inflates or reuses a row through an OrderHolder stored as the row's tag, then fills it
 * in one of two ways, depending on whether the bean's type is "weekComeIn". Each bind attaches a
 * new AccountDateClickListener to the container and a new AccountCheckedListener to the checkbox,
 * both tied to that row's bean and holder, so a recycled row's old listeners are replaced. Tapping
 * a row either opens a date screen or toggles the checkbox. The checkbox in turn shows or hides
 * the row's detail list.
 */
package com.jaldevik.aunt.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.activity.ActualReceiveActivity;
import com.jaldevik.aunt.app.activity.HistoryUnfinishOrderActivity;
import com.jaldevik.aunt.app.bean.AuntAccountBean;
import com.jaldevik.aunt.app.util.DateUtils;
import com.jaldevik.aunt.app.util.TextHelper;
import com.jaldevik.aunt.app.view.LinearLayoutForListView;

import java.util.List;

/**
 * 阿姨月账、周账
 * 
 */
public final class AuntAccountAdapter extends BaseAdapter {

    /**
     * Replaced only by updateData; when it is null, getCount reports zero rows.
     */
    private List<AuntAccountBean> accounts;
    /**
     * Package-visible so the click and check listeners can start screens and build adapters with
     * it.
     */
    Context                       context;
    
    // 空的点击事件
    View.OnClickListener noOpListener = new NoOpClickListener(this);

    public AuntAccountAdapter(Context context, List<AuntAccountBean> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    /**
     * A null or empty list is ignored and the current rows stay; otherwise the list is swapped and
     * the view is told to redraw.
     */
    public void updateData(List<AuntAccountBean> accounts) {
        if (accounts != null && accounts.size() > 0) {
            this.accounts = accounts;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return accounts != null && accounts.size() > 0 ? accounts.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        OrderHolder orderHolder;
        // A new row is inflated once and its views are cached in the holder. A recycled row reuses
        // that holder, so each field below must be set again on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                R.layout.account_list_item, null);
            orderHolder = new OrderHolder(this);
            orderHolder.titleView = (TextView) convertView
                .findViewById(R.id.account_title);
            orderHolder.orderList = (LinearLayoutForListView) convertView
                .findViewById(R.id.order_detail_list);
            orderHolder.statusView = (TextView) convertView
                .findViewById(R.id.account_status);
            orderHolder.priceView = (TextView) convertView
                .findViewById(R.id.order_price);
            orderHolder.checkBox = (CheckBox) convertView
                .findViewById(R.id.order_checkbox);
            orderHolder.photoView = (ImageView) convertView
                .findViewById(R.id.order_photo);
            orderHolder.timeView = (TextView) convertView
                .findViewById(R.id.order_time);
            orderHolder.rootView = convertView
                .findViewById(R.id.main_layout);
            orderHolder.container = (RelativeLayout) convertView
                .findViewById(R.id.container);
            convertView.setTag(orderHolder);
        } else {
            orderHolder = (OrderHolder) convertView.getTag();
        }
        AuntAccountBean bean = accounts.get(position);
        String type = bean.getType();
        // In week rows, the title shows the week string in parentheses. The checkbox is hidden but
        // keeps its space, and the photo is shown.
        if (!TextUtils.isEmpty(type) && type.equals("weekComeIn")) {
            orderHolder.titleView.setVisibility(View.VISIBLE);
            orderHolder.priceView.setText(R.string.details);
            orderHolder.titleView.setText("("
                + bean.getWeekStr() + ")");

            orderHolder.checkBox.setVisibility(View.INVISIBLE);
            orderHolder.photoView.setVisibility(View.VISIBLE);
            // The pay line opens the money received in the week, or, unpaid, its unsettled orders.
            orderHolder.statusView.setOnClickListener(new AccountDateClickListener(this, type, bean,
                orderHolder, bean.isPay() ? ActualReceiveActivity.class : HistoryUnfinishOrderActivity.class));

            // When the row is paid and has a pay date, the bank text appears only for a positive
            // transfer amount; otherwise the text is cleared. A positive cash amount is then
            // appended. Both amounts must parse as doubles or parseDouble throws.
            if (bean.isPay()
                && !TextUtils.isEmpty(bean.getPayDate())) {

                String bankTransfer = bean.getBankTransfer();
                if (!TextUtils.isEmpty(bankTransfer)
                    && Double.parseDouble(bankTransfer) > 0) {
                    orderHolder.statusView
                        .setText(String.format(context
                            .getString(R.string.format_bank),
                            DateUtils.formatDate(bean.getPayDate()),
                            bean.getBankTransfer()));
                } else {
                    orderHolder.statusView.setText("");
                }

                String cash = bean.getCash();
                if (!TextUtils.isEmpty(cash)
                    && Double.parseDouble(cash) > 0) {
                    String cashStr = String.format(
                        context.getString(R.string.format_cash), cash);
                    // 没有银行转账
                    if (TextUtils.isEmpty(orderHolder.statusView.getText()
                        .toString())) {
                        // With no bank text before it, the first character of the formatted cash
                        // string is dropped, so the status does not begin with it.
                        cashStr = cashStr.substring(1);
                    }
                    orderHolder.statusView.append(cashStr);
                }

            } else if (!TextUtils.isEmpty(bean
                .getPayDate())) {
                // A pay date without isPay uses format_should_bank with the same date and transfer
                // amount.
                orderHolder.statusView
                    .setText(String.format(context
                        .getString(R.string.format_should_bank),
                        DateUtils.formatDate(bean.getPayDate()),
                        bean.getBankTransfer()));
            } else {
                orderHolder.statusView
                    .setText(R.string.no_wages);
            }
        } else {
            // In other rows, the checkbox is shown, the photo is hidden but keeps its space, and
            // the title is removed from the layout.
            orderHolder.checkBox.setVisibility(View.VISIBLE);
            orderHolder.photoView.setVisibility(View.INVISIBLE);
            orderHolder.titleView.setVisibility(View.GONE);
            // A listener left on the pay line by a recycled week row stays attached, but with the
            // view not clickable, taps do not trigger it.
            orderHolder.statusView.setClickable(false);
            orderHolder.priceView.setText(TextHelper.formatOrEmpty(
                context.getString(R.string.format_month), bean.getMonth()));

            // Same three-way choice as in week rows, with no cash part; here the bank text is
            // shown whatever the transfer amount is.
            if (bean.isPay()
                && !TextUtils.isEmpty(bean.getPayDate())) {
                orderHolder.statusView.setText(String.format(
                    context.getString(R.string.format_bank),
                    DateUtils.formatDate(bean.getPayDate()),
                    bean.getBankTransfer()));
            } else if (!TextUtils.isEmpty(bean
                .getPayDate())) {
                orderHolder.statusView.setText(String.format(
                    context.getString(R.string.format_should_bank),
                    DateUtils.formatDate(bean.getPayDate()),
                    bean.getBankTransfer()));
            } else {
                orderHolder.statusView.setText(R.string.no_wages);
            }
        }
        // No target class is given, so week rows open DateAccountActivity from the container,
        // while other rows toggle their checkbox.
        orderHolder.container.setOnClickListener(new AccountDateClickListener(this, type, bean, orderHolder));
        // 将check状态还原
        orderHolder.checkBox.setChecked(false);
        // The reset above runs while the previous bean's listener is still attached, so an
        // expanded recycled row collapses through it before this row's listener is set.
        orderHolder.checkBox
            .setOnCheckedChangeListener(new AccountCheckedListener(this, orderHolder, bean));
        // The last row's main_layout view turns invisible but keeps its space; every other row
        // shows it again, which recycled rows need.
        if (position == accounts.size() - 1) {
            orderHolder.rootView.setVisibility(View.INVISIBLE);
        } else {
            orderHolder.rootView.setVisibility(View.VISIBLE);
        }
        orderHolder.timeView.setText(bean.getTotalPrice()
        		+ context.getString(R.string.cong_yuan));
        return convertView;
    }

}
