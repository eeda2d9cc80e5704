/*
 * Shows a route map for an order address, with the client's details below it when an address was
 * passed. onCreate copies the intent extras into fields and hands them to two fragments through
 * argument bundles. RoutePlanFragment gets the coordinates and walking flag, and
 * OrderDetailFragment gets the client and status fields.
 */
package com.jaldevik.aunt.app.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.fragment.OrderDetailFragment;
import com.jaldevik.aunt.app.fragment.RoutePlanFragment;

/**
 * 订单地址导航页面Activity
 * 
 */
public class OrderAddressActivity extends BaseActivity {

	/** 碎片管理器 */
	private FragmentManager fragmentManager;
	
	/** 订单地址信息 */
	private String latitude, longitude , serviceAddress, clientTel, clientName, orderStatus;
	/** 是否是步行 */
	private boolean walk ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_address);
		
		fragmentManager = getSupportFragmentManager();
		ImageButton backBtn = (ImageButton) findViewById(R.id.ibtn_back);
		backBtn.setVisibility(View.VISIBLE);
		
		((TextView) findViewById(R.id.tv_title)).setText(R.string.order_detail_address_title);
		
		latitude = getIntent().getStringExtra("lat");
		longitude = getIntent().getStringExtra("lng");
		serviceAddress = getIntent().getStringExtra("serviceAddress");
		clientTel = getIntent().getStringExtra("clientTel");
		clientName = getIntent().getStringExtra("clientName");
		orderStatus = getIntent().getStringExtra("orderStatus");
		// Without this extra, the route is planned as not walking.
		walk = getIntent().getBooleanExtra("isWalk", false);
		
		FragmentTransaction routeTransaction = fragmentManager.beginTransaction();
		RoutePlanFragment routeFragment = new RoutePlanFragment();
		Bundle routeArgs = new Bundle();
		routeArgs.putString("lat", this.latitude);
		routeArgs.putString("lng", this.longitude);
		routeArgs.putBoolean("isWalk", this.walk);
		routeFragment.setArguments(routeArgs);
		routeTransaction.replace(R.id.fl_route_map, routeFragment);
		// Both transactions go on the back stack and are committed with state loss allowed, so a
		// commit after the state is saved does not throw.
		routeTransaction.addToBackStack(null);
		routeTransaction.commitAllowingStateLoss();
		
		// The detail panel is skipped only when the address extra is missing; an empty string
		// still shows it.
		if (this.serviceAddress != null) {
			FragmentTransaction detailTransaction = fragmentManager.beginTransaction();	
			OrderDetailFragment detailFragment = new OrderDetailFragment();
			Bundle detailArgs = new Bundle();
			detailArgs.putString("clientName", this.clientName);
			detailArgs.putString("clientTel", this.clientTel);
			detailArgs.putString("clientAddress", this.serviceAddress);
			detailArgs.putString("orderStatus", this.orderStatus);
			detailFragment.setArguments(detailArgs);
			detailTransaction.replace(R.id.fl_address_detail, detailFragment);
			detailTransaction.addToBackStack(null);
			detailTransaction.commitAllowingStateLoss();
		}
		
		backBtn.setOnClickListener(this);
	}
	@Override
	public void onBackPressed() {
		// Because the fragments sit on the back stack, super alone would pop one of them;
		// finishing first makes one press close the whole screen.
		finish();
		super.onBackPressed();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibtn_back:
			finish();
			break;
		default:
			break;
		}
	}
}
