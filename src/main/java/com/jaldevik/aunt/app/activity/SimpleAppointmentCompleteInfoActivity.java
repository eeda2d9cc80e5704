/*
 * Lists stations from the cached system info and opens route planning to the tapped one. onCreate
 * fills the list through AuntHomeAdapter, and onItemClick turns the station's coordinates into
 * string extras for RoutePlanActivity.
 */
package com.jaldevik.aunt.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.adapter.AuntHomeAdapter;
import com.jaldevik.aunt.app.bean.AuntHomeBean;
import com.jaldevik.aunt.app.bean.SystemInfoBean;
import com.jaldevik.aunt.app.util.ObjectPrefs;

/**
 * 驿站列表
 * @ClassName: SimpleAppointmentCompleteInfoActivity 
 *
 */
public class SimpleAppointmentCompleteInfoActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	
	private ListView stationListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simple_appointment_complete_info);
		
		stationListView = (ListView)this.findViewById(R.id.stationListView);
		
		// Reads the system info cached by WelcomeActivity. If nothing is stored and this yields
		// null, getAuntStation() below throws.
		SystemInfoBean systemInfoBean = (SystemInfoBean)ObjectPrefs.getObject("SYSTEM_INFO_KEY", this);
		
		AuntHomeAdapter auntHomeAdapter = new AuntHomeAdapter(this, systemInfoBean.getAuntStation());
		
		stationListView.setAdapter(auntHomeAdapter);
		
		stationListView.setOnItemClickListener(this);
		
		TextView tileTextView = (TextView) findViewById(R.id.title);
		tileTextView.setText(R.string.choose_station);
		ImageButton imageButton = (ImageButton) findViewById(R.id.leftImage);
		imageButton.setOnClickListener(this);
		imageButton.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.leftImage:
				
				finish();
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// The adapter's items are AuntHomeBean objects, so the tapped station comes straight from
		// the adapter view.
		AuntHomeBean auntHomeBean = (AuntHomeBean)parent.getItemAtPosition(position);
		Intent intent = new Intent(this, RoutePlanActivity.class);
		// RoutePlanActivity reads lat and lng with getStringExtra and parses them, so they are
		// sent as strings via + "", e.g. 31.23 becomes "31.23". No auntAddress extra is sent, so
		// RoutePlanActivity routes to these coordinates.
		intent.putExtra("lat", auntHomeBean.getLat()+"");
		intent.putExtra("lng", auntHomeBean.getLng()+"");
		startActivity(intent);
	}
}
