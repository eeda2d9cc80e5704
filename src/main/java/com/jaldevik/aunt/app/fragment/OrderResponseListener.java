/*
 * Parses the order-list response into MianOrderBean, then rebuilds the owning fragment's grouped
 * list and switches between the list and the empty view. The loading view is removed and the
 * refresh state reported after parsing, whatever the result.
 */
package com.jaldevik.aunt.app.fragment;

import android.view.View;

import com.android.volley.Response;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.bean.MianOrderBean;
import com.jaldevik.aunt.app.parser.ResultService;

final class OrderResponseListener implements Response.Listener {
	final OrderListFragment owner;

	OrderResponseListener(OrderListFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onResponse(Object result) {
		String response = (String) result;
		BaseResultBean resultBean = ResultService.getInstance(
				owner.getActivity()).parseClass(response,
				MianOrderBean.class);
		owner.removeLoadingView();
		owner.sendRefreshState(owner.loadMode);
		// A null parse result leaves list and views untouched; an unsuccessful result keeps the
		// previous orders, which the visibility check below then reflects. Example: no contracts
		// and three orders give one group; both empty give zero groups, hiding the refresh layout
		// and showing the empty view.
		if (null != resultBean) {
			if (resultBean.isSuccess()) {
				owner.orders.clear();
				MianOrderBean mianOrder = (MianOrderBean) resultBean
						.getObject();
				if (mianOrder.getContractList() != null
						&& mianOrder.getContractList().size() > 0) {
					owner.orders.add(mianOrder.getContractList());
				}
				if (mianOrder.getOrderList() != null
						&& mianOrder.getOrderList().size() > 0) {
					owner.orders.add(mianOrder.getOrderList());
				}
				owner.adapter.updateData(owner.orders);
			}
			if (owner.orders != null && owner.orders.size() > 0) {
				if (owner.refreshLayout.getVisibility() == View.GONE) {
					owner.refreshLayout.setVisibility(View.VISIBLE);
				}
				owner.emptyView.setVisibility(View.GONE);
			} else {
				owner.refreshLayout.setVisibility(View.GONE);
				owner.emptyView.setVisibility(View.VISIBLE);
			}
		}
	}
}
