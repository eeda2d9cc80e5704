/*
 * Handles a tap on one row of AccountDetailAdapter's list by opening a screen picked from the row
 * bean's code. Code 8 opens AccountDetailActivity for the row's contract, code 7 opens
 * MonthAccountsListActivity, and any other code does nothing. Both branches read year and month
 * from the adapter's shared accountBean, so the adapter needs a non-null bean.
 */
package com.jaldevik.aunt.app.adapter;

import android.content.Intent;
import android.view.View;

import com.jaldevik.aunt.app.activity.AccountDetailActivity;
import com.jaldevik.aunt.app.activity.MonthAccountsListActivity;
import com.jaldevik.aunt.app.bean.AuntAccountSubBean;
import com.jaldevik.aunt.app.util.ActivityNavigator;

/**
 * @see com.jaldevik.aunt.app.adapter.AccountDetailAdapter
 */
final class AccountClickListener implements View.OnClickListener {

    /**
     * Row bean captured when getView binds the row; each bind makes a new listener, so a recycled
     * row never taps through to an earlier bean.
     */
    private final AuntAccountSubBean bean;
    
    final AccountDetailAdapter adapter;

    AccountClickListener(AccountDetailAdapter accountDetailAdapter, AuntAccountSubBean bean) {
        super();
        adapter = accountDetailAdapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (bean.getCode() == 8) {
            Intent intent = new Intent(adapter.context,
                    AccountDetailActivity.class);
            intent.putExtra("id", bean.getContractID());
            intent.putExtra("year", adapter.accountBean.getYear());
            intent.putExtra("month", adapter.accountBean.getMonth());
            adapter.context.startActivity(intent);
        } else if (bean.getCode() == 7) {
            ActivityNavigator.startActivityWithParams(adapter.context,
                    MonthAccountsListActivity.class,
                    adapter.accountBean.getYear(),
                    adapter.accountBean.getMonth());
        }
    }
    
}
