/*
 * Lets the aunt choose an interview station and date, then submits them. onCreate builds a station
 * list from the SystemInfoBean cached in ObjectPrefs, sizes the ListView to its full content
 * height, and prepares a wheel date picker shown in an ActionPopupWindow. Confirming the picker
 * stores selectedDate. The commit button needs both a date and a checked station before it sends
 * AppointmentCompleteRequest, whose response AppointmentCompleteListener handles. Requests tagged
 * activityName are cancelled in onDestroy.
 */
package com.jaldevik.aunt.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.adapter.AuntHomeAdapter2;
import com.jaldevik.aunt.app.bean.AuntHomeBean;
import com.jaldevik.aunt.app.bean.SystemInfoBean;
import com.jaldevik.aunt.app.image.RequestManager;
import com.jaldevik.aunt.app.util.ActivityNavigator;
import com.jaldevik.aunt.app.util.ObjectPrefs;
import com.jaldevik.aunt.app.util.ToastUtil;
import com.jaldevik.aunt.app.widget.ActionPopupWindow;
import com.jaldevik.aunt.app.widget.LoadingDialog;
import com.jaldevik.aunt.app.widget.wheel.WheelDatePicker;

import java.util.Calendar;

/*
 * 完善信息，预约面试
 */
public class AppointmentCompleteInfoActivity extends BaseActivity {

	private ListView listView;
	private AuntHomeAdapter2 stationAdapter;
	private SystemInfoBean systemInfo;
	private View pickerView;
	TextView dateText;
	private View stationButton;
	private WheelDatePicker datePicker;
	/**
	 * Holds the last bean examined by the commit loop: the checked station if one was found,
	 * otherwise the final list entry.
	 */
	AuntHomeBean selectedStation ;
	/**
	 * Set only by the picker's OK button. It stays empty until then, which blocks submission.
	 */
	private String selectedDate;
	private ActionPopupWindow actionSheet;
	LoadingDialog loadingDialog;
	
	/**
	 * Does nothing when the popup has never been opened.
	 */
	private void dismissDialog() {
		if(actionSheet != null) {
			actionSheet.dismiss();
		}
	}
	
	@Override
	protected final Response.Listener<String> createResponseListener(int type) {
		return new AppointmentCompleteListener(this);
		 
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_of_the_complete);
		systemInfo = (SystemInfoBean) ObjectPrefs.getObject("SYSTEM_INFO_KEY", this);
		loadingDialog = new LoadingDialog(this);
		listView = (ListView) this.findViewById(R.id.auntStationList);

		stationAdapter = new AuntHomeAdapter2(this, systemInfo.getAuntStation());
		// 按所有条目的高度撑开列表
		int totalHeight = 0;
		// measure(0, 0) measures each row with UNSPECIFIED width and height, and the loop sums the
		// rows' natural heights.
		for (int i = 0, len = stationAdapter.getCount(); i < len; i++) {
			View listItem = stationAdapter.getView(i, null, listView); 
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Adds one divider per item. For example, 3 rows of 100px with a 2px divider give 306px.
		params.height = totalHeight + (listView.getDividerHeight() * (stationAdapter.getCount()));
		listView.setLayoutParams(params);
		
		
		listView.setAdapter(stationAdapter);
		
		stationButton = findViewById(R.id.layout_select_station);
		stationButton.setOnClickListener(this);
		
		pickerView = this.getLayoutInflater().inflate(R.layout.dialog_date_picker, null);
		pickerView.findViewById(R.id.btn_ok).setOnClickListener(this);
		pickerView.findViewById(R.id.btn_cancel).setOnClickListener(this);
		pickerView.findViewById(R.id.btn_empty).setOnClickListener(this);
		
		((TextView)findViewById(R.id.text_title)).setText(R.string.left_buttom111);
		
		ImageButton btnBack = (ImageButton)findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		btnBack.setVisibility(View.VISIBLE);
		
		findViewById(R.id.btn_apply_commit).setOnClickListener(this);
		dateText = (TextView)findViewById(R.id.text_interview_time);
		datePicker = new WheelDatePicker(this, pickerView);
		Calendar calendar = Calendar.getInstance();
		// The picker starts at today's date; Calendar.MONTH is zero-based.
		datePicker.initDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		
		findViewById(R.id.btn_call_phone).setOnClickListener(this);
	}
	

	@Override
	protected void onDestroy() {
		RequestManager.getInstance().cancelAll(activityName);
		super.onDestroy();
	}
	@Override
	public void onClick(View v) {
		String stationId = null;
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_call_phone:
			ActivityNavigator.openWebView(this, "http://m.station.example/auntApp/auntStationInfo.php");
			break;
		case R.id.layout_select_station:
			if(actionSheet == null) {
				// Despite the field name, this opens the date picker popup.
				actionSheet = new ActionPopupWindow(this, stationButton, pickerView);
			}
			actionSheet.show();
			break;
		case R.id.btn_ok:
			dismissDialog();
			dateText.setText(datePicker.getDisplayDate());
			selectedDate = datePicker.getSelectedDate();
			break;
		// Empty and cancel only close the popup, leaving any earlier selectedDate unchanged.
		case R.id.btn_empty:
			dismissDialog();
			break;
		case R.id.btn_cancel:
			dismissDialog();
			break;
		case R.id.btn_apply_commit:
			if(TextUtils.isEmpty(selectedDate)) {
				ToastUtil.show(this, R.string.text_must_interview_date);
				break;
			}
			// The first checked station wins; later checked ones are ignored.
			for (int i = 0; i<stationAdapter.getCount(); i++) {
				selectedStation = stationAdapter.getBean(i);
				if(selectedStation.isChecked()) {
					stationId = selectedStation.getId();
					break;
				}
			}
			if(TextUtils.isEmpty(stationId)) {
				ToastUtil.show(this, R.string.text_must_interview_station);
				break;
			}
			
			// The loading dialog is shown before the request; the error listener is created with
			// true.
			loadingDialog.show();
			RequestManager.getInstance().addRequest(false, activityName, new AppointmentCompleteRequest(this, createResponseListener(0), createErrorListener(true,this), stationId, selectedDate));
			break;
		}
	}
}
