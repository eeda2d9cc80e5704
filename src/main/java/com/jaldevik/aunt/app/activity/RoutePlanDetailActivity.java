/*
 * Shows one chosen transit route: the title, description and step list come from the RoutePlanBean
 * in the transitStep extra, and the steps are listed through RoutePlanAdapter. The order extras
 * are kept so the map button can forward them to OrderAddressActivity, while the back button just
 * finishes.
 */
package com.jaldevik.aunt.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.adapter.RoutePlanAdapter;
import com.jaldevik.aunt.app.bean.RoutePlanBean;

/**
 * 向指定目的地的路线详细说明
 * @ClassName: RoutePlanDetailActivity 
 *
 */
public class RoutePlanDetailActivity extends BaseActivity {
	
	private ListView listView;
	private TextView titleView, descriptionView;
	/**
	 * These are copied from the intent in onCreate and only forwarded in onClick.
	 */
	private String lat,lng,serviceAddress,orderStatus,clientName,clientTel;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_route_plan_result);
		
		ImageButton imageButton = (ImageButton) findViewById(R.id.leftImage);
		TextView tileTextView = (TextView) findViewById(R.id.title);
		
		TextView rightTextView = (TextView)this.findViewById(R.id.rightText);
		rightTextView.setText("地图");
		rightTextView.setVisibility(View.VISIBLE);
		rightTextView.setOnClickListener(this);
		rightTextView.setBackgroundResource(R.drawable.selector_bt_map);
		
		imageButton.setVisibility(View.VISIBLE);
		imageButton.setOnClickListener(this);
		tileTextView.setText("路线详情");
		
		// These ids are looked up in this activity's own layout; RoutePlanActivity reads the same
		// ids from a list row to build the bean.
		titleView = (TextView)this.findViewById(R.id.list_item_routeTitle);
		descriptionView = (TextView)this.findViewById(R.id.list_item_routeDesc);
		listView = (ListView)this.findViewById(R.id.routeDetailListView);
		// Built by RoutePlanActivity.buildRoutePlanBean, so the list starts with an empty entry
		// ahead of the steps; RoutePlanAdapter receives it unchanged.
		RoutePlanBean routePlanBean = (RoutePlanBean)this.getIntent().getSerializableExtra("transitStep");
		
		this.titleView.setText(routePlanBean.getTitle());
		this.descriptionView.setText(routePlanBean.getDescription());
		this.listView.setAdapter(new RoutePlanAdapter(this, routePlanBean.getList()));
		
		lat = getIntent().getStringExtra("lat");
		lng = getIntent().getStringExtra("lng");
		serviceAddress = getIntent().getStringExtra("serviceAddress");
		clientTel = getIntent().getStringExtra("clientTel");
		clientName = getIntent().getStringExtra("clientName");
		orderStatus = getIntent().getStringExtra("orderStatus");
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.leftImage:
				
				finish();
				
				break;
				
			case R.id.rightText:
				
				// Unlike the walk button in RoutePlanActivity, this sets no isWalk extra, so
				// OrderAddressActivity gets only the order data.
				Intent intent = new Intent(RoutePlanDetailActivity.this,OrderAddressActivity.class);
				
				intent.putExtra("lat", lat);
				intent.putExtra("lng", lng);
				intent.putExtra("serviceAddress", serviceAddress);
				intent.putExtra("clientTel", clientTel);
				intent.putExtra("clientName", clientName);
				intent.putExtra("orderStatus", orderStatus);
				
				startActivity(intent);
				
				break;
		}
	}
}
