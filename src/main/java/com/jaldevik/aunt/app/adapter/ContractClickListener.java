/*
 * Opens AccountDetailActivity for the tapped order of ContractOrderAdapter, passing its contract
 * ID under "id" and false under "isAccount"; unlike AccountClickListener, it sends no year or
 * month.
 */
package com.jaldevik.aunt.app.adapter;

import android.content.Intent;
import android.view.View;

import com.jaldevik.aunt.app.activity.AccountDetailActivity;
import com.jaldevik.aunt.app.bean.ContractOrderListBean;

final class ContractClickListener implements View.OnClickListener {

    private final ContractOrderListBean order;

    final ContractOrderAdapter adapter;

    ContractClickListener(ContractOrderAdapter contractOrderAdapter,
            ContractOrderListBean order) {
        adapter = contractOrderAdapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context,
                AccountDetailActivity.class);
        intent.putExtra("id", order.getContractID());
        intent.putExtra("isAccount", false);
        adapter.context.startActivity(intent);
    }

}
