/*
 * Two-level address picker: a city list first, then that city's districts, with the chosen pair
 * returned to the caller. inSubLevel says which level displayedItems currently holds, and
 * selectedAddress holds the chosen city. onCreate, onItemClick and the back button all switch
 * levels by refilling displayedItems in place and notifying the adapter. Picking a district closes
 * the screen with result code 1000.
 */
package com.jaldevik.aunt.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.adapter.StringListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
 * 选择地址
 */
public class AddressActivity extends BaseActivity implements OnItemClickListener {
	// 地址列表
	private ListView addressListView;
	// 地址Adapter
	private StringListAdapter addressAdapter;
	// title显示
	private TextView titleView;
	// 地址列表数据
	private List<String> displayedItems;
	/**
	 * Order matters here, because onItemClick maps position 0 to the first city and any other
	 * position to the second.
	 */
	private String[] cityNames = { "广州市", "北京市" };
	private String[] guangzhouDistricts = { "越秀区", "海珠区", "荔湾区", "天河区", "白云区",
			"番禺区", "黄埔区", "萝岗区", "花都区", "南沙区", "增城", "从化" };
	private String[] beijingDistricts = { "东城区", "西城区", "海淀区", "朝阳区", "石景山区",
			"丰台区", "通州区", "门头沟区", "大兴区", "昌平区", "房山区", "怀柔区", "平谷区", "顺义区",
			"燕山区", "密云县", "延庆县" };
	private String selectedAddress;
	// 区分当前显示的是否为区列表
	private boolean inSubLevel;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_btn_left:
			// At district level the back button returns to the city list instead of closing the
			// screen.
			if (inSubLevel) {
				displayedItems.clear();
				displayedItems.addAll(Arrays.asList(cityNames));
				addressAdapter.notifyDataSetChanged();
				titleView.setText("选择地址");
				inSubLevel = false;
			} else {
				this.finish();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_single_address);
		titleView = (TextView) this.findViewById(R.id.title_txt);
		ImageButton leftButton = (ImageButton) this
				.findViewById(R.id.title_btn_left);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(this);
		addressListView = (ListView)findViewById(R.id.address_list);
		addressListView.setOnItemClickListener(this);
		displayedItems = new ArrayList<String>();
		// A current city containing either city name opens directly at its district level. An
		// empty or unmatched city starts at the city list.
		String curCity = AuntApplication.currentCity;
		if(TextUtils.isEmpty(curCity)) {
			displayedItems.addAll(Arrays.asList(cityNames));
			inSubLevel = false;
		}else if(curCity.contains("广州")) {
			displayedItems.addAll(Arrays.asList(guangzhouDistricts));
			selectedAddress = cityNames[0];
			inSubLevel = true;
		}else if(curCity.contains("北京")) {
			selectedAddress = cityNames[1];
			displayedItems.addAll(Arrays.asList(beijingDistricts));
			inSubLevel = true;
		}else {
			displayedItems.addAll(Arrays.asList(cityNames));
			inSubLevel = false;
		}
		// The title shows the preselected city, or the generic prompt when none was chosen.
		titleView.setText(TextUtils.isEmpty(selectedAddress)?"选择地址":selectedAddress);
		addressAdapter = new StringListAdapter(this, displayedItems);
		this.addressListView.setAdapter(addressAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(inSubLevel) {
			Intent intent = new Intent();
			// The result joins city and district without a separator; for example, "广州市" + "天河区"
			// gives "广州市天河区".
			intent.putExtra("address", selectedAddress + parent.getItemAtPosition(position));
			setResult(1000,intent);
			finish();
		}else {
			displayedItems.clear();
			if(position == 0) {
				displayedItems.addAll(Arrays.asList(guangzhouDistricts));
				selectedAddress = cityNames[0];
				titleView.setText(cityNames[0]);
			}else {
				displayedItems.addAll(Arrays.asList(beijingDistricts));
				selectedAddress = cityNames[1];
				titleView.setText(cityNames[1]);
			}
			addressAdapter.notifyDataSetChanged();
			inSubLevel = true;
		}
	}
}
