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
	
	/**
	 * Reads the order location and client details from the intent. It always shows the route
	 * fragment, and shows the detail fragment only when an address was passed.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_address);
		
		fragmentManager = getSupportFragmentManager();
		ImageButton backBtn = (ImageButton) findViewById(R.id.ibtn_back);
		backBtn.setVisibility(View.VISIBLE);
		
		((TextView) findViewById(R.id.tv_title)).setText(R.string.order_detail_address_title);
		
		// Coordinates arrive as strings and are null when the extra is absent.
		latitude = getIntent().getStringExtra("lat");
		longitude = getIntent().getStringExtra("lng");
		serviceAddress = getIntent().getStringExtra("serviceAddress");
		clientTel = getIntent().getStringExtra("clientTel");
		clientName = getIntent().getStringExtra("clientName");
		orderStatus = getIntent().getStringExtra("orderStatus");
		// Defaults to false when the caller leaves out "isWalk".
		walk = getIntent().getBooleanExtra("isWalk", false);
		
		FragmentTransaction ft = fragmentManager.beginTransaction();
		RoutePlanFragment newFragment = new RoutePlanFragment();
		Bundle bd = new Bundle();
		bd.putString("lat", this.latitude);
		bd.putString("lng", this.longitude);
		bd.putBoolean("isWalk", this.walk);
		newFragment.setArguments(bd);
		ft.replace(R.id.fl_route_map, newFragment);
		ft.addToBackStack(null);
		// Does not throw if the state was already saved, but the transaction can then be lost.
		ft.commitAllowingStateLoss();
		
		// A null address skips the detail panel. An empty string still adds it.
		if (this.serviceAddress != null) {
			FragmentTransaction ft2 = fragmentManager.beginTransaction();	
			OrderDetailFragment newFragment2 = new OrderDetailFragment();
			Bundle bd2 = new Bundle();
			bd2.putString("clientName", this.clientName);
			bd2.putString("clientTel", this.clientTel);
			bd2.putString("clientAddress", this.serviceAddress);
			bd2.putString("orderStatus", this.orderStatus);
			newFragment2.setArguments(bd2);
			ft2.replace(R.id.fl_address_detail, newFragment2);
			ft2.addToBackStack(null);
			ft2.commitAllowingStateLoss();
		}
		
		backBtn.setOnClickListener(this);
	}
	@Override
	public void onBackPressed() {
		// finish() comes before super, so back closes the whole screen instead of only popping the
		// fragments added to the back stack.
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
