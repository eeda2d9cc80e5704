/*
 * Shows transit routes from the device's current position to a destination and lets the user open
 * one route in detail or switch to walking. onCreate reads the order extras, sets up a route-plan
 * search and starts a location client. The first location report that carries a city triggers one
 * transit search. Its result replaces the map fragment and fills the list through
 * TransitRouteAdapter. Tapping a row stores the chosen line in AuntApplication.pendingRouteLine
 * and starts RoutePlanDetailActivity with a RoutePlanBean built from that line and the row's
 * texts. onDestroy releases both the search and the location client.
 */
package com.jaldevik.aunt.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.adapter.TransitRouteAdapter;
import com.jaldevik.aunt.app.bean.RoutePlanBean;
import com.jaldevik.aunt.app.bean.RoutePlanDetailBean;
import com.jaldevik.aunt.app.fragment.MyLocationFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: RoutePlanActivity
 * @Description: 建议路线
 * 
 */
public class RoutePlanActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, BDLocationListener,
		OnGetRoutePlanResultListener {

	/**
	 * Sends transit searches and reports their results back to this activity; it is created in
	 * onCreate and destroyed in onDestroy.
	 */
	private RoutePlanSearch mSearch;
	private LocationClient mLocClient;
	/**
	 * Stays true until the first location with a city arrives, so only one transit search runs
	 * although the client keeps reporting.
	 */
	private boolean isFirstLoc = true;
	private ListView listView;
	/**
	 * Order data copied from the launching intent. lat and lng are decimal strings, parsed in
	 * onReceiveLocation when auntAddress is empty; the rest are only passed on to the next
	 * screens.
	 */
	private String lat, lng, serviceAddress, orderStatus, clientName, clientTel,
			auntAddress;

	/**
	 * Holds the latest location that has a city, updated on every such report, not only the first.
	 */
	public BDLocation locationInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_route_plan);
		// The loading stub stays until onGetTransitRouteResult hides it.
		inflateLoadingStub(this, R.id.routePlanRootLayout);

		ImageButton imageButton = (ImageButton) findViewById(R.id.leftImage);
		TextView tileTextView = (TextView) findViewById(R.id.title);

		imageButton.setVisibility(View.VISIBLE);
		imageButton.setOnClickListener(this);
		tileTextView.setText("建议路线");

		TextView rightTextView = (TextView) findViewById(R.id.rightText);
		// This title button opens the walking view in OrderAddressActivity; see onClick.
		rightTextView.setText("步行");
		rightTextView.setVisibility(View.VISIBLE);
		rightTextView.setOnClickListener(this);
		rightTextView.setBackgroundResource(R.drawable.selector_bt_walk);

		listView = (ListView) findViewById(R.id.listView);
		listView.setOnItemClickListener(this);

		isFirstLoc = true;

		lat = getIntent().getStringExtra("lat");
		lng = getIntent().getStringExtra("lng");
		serviceAddress = getIntent().getStringExtra("serviceAddress");
		clientName = getIntent().getStringExtra("clientName");
		clientTel = getIntent().getStringExtra("clientTel");
		orderStatus = getIntent().getStringExtra("orderStatus");
		auntAddress = getIntent().getStringExtra("auntAddress");

		mSearch = RoutePlanSearch.newInstance();
		mSearch.setOnGetRoutePlanResultListener(this);

		mLocClient = new LocationClient(this);
		mLocClient.registerLocationListener(this);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setIsNeedAddress(true);
		option.setCoorType("bd09ll"); // 设置坐标类型
		// Asks for a fix every 10000 ms, so onReceiveLocation keeps running until
		// mLocClient.stop() in onDestroy.
		option.setScanSpan(10000);
		mLocClient.setLocOption(option);
		mLocClient.start();
	}

	@Override
	public void onReceiveLocation(BDLocation location) {

		// Reports without a city return before isFirstLoc is cleared, so the search waits for the
		// first report that has one; the city also names the search area.
		if (location == null || location.getCity() == null) {
			return;
		}

		locationInfo = location;

		if (isFirstLoc) {
			LatLng ptCenter = new LatLng(location.getLatitude(),
					location.getLongitude());
			String cityName = location.getCity();
			PlanNode stNode = PlanNode.withLocation(ptCenter);
			PlanNode enNode = null;
			// With no aunt address the destination is the coordinate pair from the intent, e.g.
			// lat "31.2" and lng "121.5" become LatLng(31.2, 121.5); otherwise the address is
			// searched by name within the current city.
			if (TextUtils.isEmpty(auntAddress)) {
				enNode = PlanNode
						.withLocation(new LatLng(Double.parseDouble(lat),
								Double.parseDouble(lng)));
			} else {
				enNode = PlanNode.withCityNameAndPlaceName(cityName,
						auntAddress);
			}
			// Plans transit from the current position; the result comes back in
			// onGetTransitRouteResult.
			mSearch.transitSearch((new TransitRoutePlanOption())
					.from(stNode).city(cityName).to(enNode));
		}

		isFirstLoc = false;
	}

	/**
	 * Copies the title and description shown in the clicked row, plus one detail entry per transit
	 * step, into a RoutePlanBean that can travel as an intent extra.
	 */
	private static RoutePlanBean buildRoutePlanBean(
			TransitRouteLine totalRouteLine, View view) {

		RoutePlanBean routePlanBean = new RoutePlanBean();
		TextView titleText = (TextView) view
				.findViewById(R.id.list_item_routeTitle);
		TextView descText = (TextView) view
				.findViewById(R.id.list_item_routeDesc);

		routePlanBean.setTitle(titleText.getText().toString());
		routePlanBean.setDescription(descText.getText().toString());

		List<TransitStep> list = totalRouteLine.getAllStep();

		List<RoutePlanDetailBean> routePlanDetailBeans = new ArrayList<RoutePlanDetailBean>();
		// A default-constructed entry goes first, so the list is one longer than the steps: a line
		// with 3 steps yields 4 entries, with the steps at indexes 1 to 3.
		routePlanDetailBeans.add(new RoutePlanDetailBean());
		for (int i = 0; i < list.size(); i++) {
			// The step type is stored as its enum ordinal, so the numbers follow the declaration
			// order of the step-type enum.
			RoutePlanDetailBean planDetailBean = new RoutePlanDetailBean(list
					.get(i).getStepType().ordinal(), list.get(i)
					.getInstructions());
			routePlanDetailBeans.add(planDetailBean);
		}

		routePlanBean.setList(routePlanDetailBeans);

		return routePlanBean;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftImage:

			finish();

			break;

		case R.id.rightText:

			// The walk button opens OrderAddressActivity with isWalk set and the same order
			// extras.
			Intent intent = new Intent(this, OrderAddressActivity.class);

			intent.putExtra("isWalk", true);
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

	@Override
	public void onDestroy() {
		// Stops location reports and releases the route-plan search before the base class
		// teardown.
		mLocClient.stop();
		mSearch.destroy();
		super.onDestroy();
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

		// This runs for failures too, so the loading stub is hidden and the map fragment shown
		// whatever the outcome.
		hideLoadingStub();

		MyLocationFragment mapFragment = new MyLocationFragment();
		FragmentTransaction fragmentTransaction = getSupportFragmentManager()
				.beginTransaction();
		fragmentTransaction.replace(R.id.mapLayout, mapFragment,
				"miniMapFragment");
		// commitAllowingStateLoss lets the replace go through even after the activity state has
		// been saved, though that change is then lost on restore.
		fragmentTransaction.commitAllowingStateLoss();

		// A null result or any error code shows a toast and leaves the list as it was.
		if (transitRouteResult == null
				|| transitRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {

			Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		if (transitRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
			listView.setVisibility(View.VISIBLE);

			List<TransitRouteLine> routerLineList = transitRouteResult
					.getRouteLines();

			TransitRouteAdapter routeAdapter = new TransitRouteAdapter(this,
					routerLineList);

			// A fresh adapter is set for each result; onItemClick relies on this adapter type when
			// it casts parent.getAdapter().
			listView.setAdapter(routeAdapter);
		}
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent intent = new Intent(this, RoutePlanDetailActivity.class);

		TransitRouteAdapter adapter = (TransitRouteAdapter) parent.getAdapter();

		// The full route line goes through this static field rather than the intent. It is set
		// before the bean is built, so both describe the same row.
		AuntApplication.pendingRouteLine = adapter.getRoute(position);

		// view is the clicked row, and its title and description texts go into the bean.
		intent.putExtra("transitStep", buildRoutePlanBean(
				AuntApplication.pendingRouteLine, view));
		intent.putExtra("lat", lat);
		intent.putExtra("lng", lng);
		intent.putExtra("serviceAddress", serviceAddress);
		intent.putExtra("clientTel", clientTel);
		intent.putExtra("clientName", clientName);
		intent.putExtra("orderStatus", orderStatus);

		startActivity(intent);
	}
}
