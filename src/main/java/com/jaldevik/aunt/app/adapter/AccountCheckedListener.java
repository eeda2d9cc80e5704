/*
 * Shows or hides one account row's detail list when its checkbox changes. On check the list
 * becomes visible and gets a new AccountDetailAdapter over the bean's info entries, built with the
 * owning adapter's context; on uncheck the list is set to GONE.
 */
package com.jaldevik.aunt.app.adapter;

import android.view.View;
import android.widget.CompoundButton;

import com.jaldevik.aunt.app.bean.AuntAccountBean;
import com.jaldevik.aunt.app.bean.AuntAccountSubBean;

import java.util.List;

final class AccountCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final AuntAccountAdapter adapter;

    private final AuntAccountBean bean;
    private final OrderHolder     holder;

    AccountCheckedListener(final AuntAccountAdapter adapter, OrderHolder holder, AuntAccountBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            holder.orderList.setVisibility(View.VISIBLE);
            List<AuntAccountSubBean> info = bean
                .getInfo();
            // With null or empty info, the list is emptied, so a recycled row shows no other
            // account's entries.
            if (info != null && info.size() > 0) {
                // The detail adapter is rebuilt on every check from the bean this listener was
                // made with, so it always matches the row bound when the listener was set.
                AccountDetailAdapter detailAdapter = new AccountDetailAdapter(
                    adapter.context, info, bean);
                holder.orderList.setAdapter(detailAdapter);
            } else {
                holder.orderList.removeAllViews();
            }
        } else {
            holder.orderList.setVisibility(View.GONE);
        }
    }
}
