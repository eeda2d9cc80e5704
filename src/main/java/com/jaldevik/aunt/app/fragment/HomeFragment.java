/*
 * Shows the aunt's ID, name, app version and QR image, and routes taps on its rows to calls,
 * messages, a QR code screen, an update check, route planning or the appointment form.
 * onCreateView binds the views and listeners and copies the contact numbers, scan link and text,
 * address and coordinates from the stored "auntInfoBean" object into fields. onClick reads those
 * fields and fills in defaults when they are empty. The defaults are written back into the fields,
 * so later taps reuse them.
 */
package com.jaldevik.aunt.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.activity.CreateCodeActivity;
import com.jaldevik.aunt.app.activity.MessageActivity;
import com.jaldevik.aunt.app.activity.RoutePlanActivity;
import com.jaldevik.aunt.app.activity.SimpleAppointmentCompleteInfoActivity;
import com.jaldevik.aunt.app.bean.AuntInfoBean;
import com.jaldevik.aunt.app.receiver.PhoneCallMonitor;
import com.jaldevik.aunt.app.util.ActivityNavigator;
import com.jaldevik.aunt.app.util.AppVersionUtil;
import com.jaldevik.aunt.app.util.ImageLoader;
import com.jaldevik.aunt.app.util.ObjectPrefs;
import com.jaldevik.aunt.app.util.PhoneCallHelper;
import com.jaldevik.aunt.app.util.ToastUtil;
import com.umeng.update.UmengUpdateAgent;

public final class HomeFragment extends BaseFragment {
	private TextView idView;
	private TextView nameView;
	private RelativeLayout qrCodeLayout;
	private ImageView qrImageView;
	private RelativeLayout messageLayout;
	private RelativeLayout auntPhoneLayout;
	private RelativeLayout customerPhoneLayout;
	private View rootView;
	/**
	 * Started on each dial tap with the number and a type code.
	 */
	private PhoneCallMonitor callRecorder;
	private AuntApplication application;
	private String scanText;
	private String scanLink;
	private String customerPhone;
	private String auntPhone;
	private String lng;
	private String lat;
	private String address;


	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so qrImageView is already bound when the image is loaded into
		// it.
		ImageLoader.loadImage(getActivity(), qrImageView);
	}

	@Override
	public final void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.aunt_phone_layout:
			// An empty number is replaced by a fixed number, which then stays in the field.
			if (TextUtils.isEmpty(auntPhone)) {
				auntPhone = "400-000-0001";
			}
			PhoneCallHelper.showCallDialog(
					getActivity(),
					getString(R.string.dialog_content_dial_aunt_number_title)
							+ auntPhone,
					auntPhone);
			// Tags the call with "9" here and with "4" for the customer number.
			callRecorder.start(getActivity(), auntPhone, "9");

			break;
		case R.id.customer_phone_layout:
			if (TextUtils.isEmpty(customerPhone)) {
				customerPhone = "400-000-0002";
			}
			PhoneCallHelper.showCallDialog(
					getActivity(),
					getString(R.string.dialog_content_dial_user_number_title)
							+ customerPhone,
					customerPhone);
			callRecorder.start(getActivity(), customerPhone, "4");
			break;
		case R.id.message_layout:
			ActivityNavigator.startActivity(getActivity(),
					MessageActivity.class);
			break;
		case R.id.qr_code_layout:
			intent = new Intent(getActivity(), CreateCodeActivity.class);

			// Without a stored scan link, the link is built from a fixed page address with the
			// aunt ID appended as a query value.
			if (TextUtils.isEmpty(scanLink)) {
				scanLink = "http://m.booking.example/wechat/gzh/appoint.php?auntID="
						+ AuntApplication.getAuntId();

			}
			if (TextUtils.isEmpty(scanText)) {
				scanText = getString(R.string.create_qr_desc);
			}

			// The link and its label are passed under the keys "scanCode" and "codeTag".
			intent.putExtra("scanCode", scanLink);
			intent.putExtra("codeTag", scanText);
			getActivity().startActivity(intent);
			break;
		case R.id.update_info_layout:
			// Allows the check on any network and with a popup, and registers AppUpdateListener
			// before update is called so the result reaches it.
			UmengUpdateAgent.setUpdateOnlyWifi(false);
			UmengUpdateAgent.setUpdateAutoPopup(true);
			UmengUpdateAgent
					.setUpdateListener(new AppUpdateListener(this));
			UmengUpdateAgent.update(getActivity());
			break;
		case R.id.lbs_layout:
			// Both coordinates must be present; otherwise a toast says the address is not
			// available yet and no screen opens.
			if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
				ToastUtil.show(getActivity(),
						"未获取到住址，请稍后再试");
				break;
			}
			intent = new Intent(getActivity(), RoutePlanActivity.class);
			intent.putExtra("lat", lat + "");
			intent.putExtra("lng", lng + "");
			// address may still be null here, since only the coordinates are checked.
			intent.putExtra("serviceAddress", address);
			intent.putExtra("clientName", AuntApplication.getAuntName());
			startActivity(intent);
			break;
		case R.id.appointment_form_layout:
			ActivityNavigator.startActivity(getActivity(),
					SimpleAppointmentCompleteInfoActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_home, container, false);
		callRecorder = new PhoneCallMonitor();
		application = (AuntApplication) getActivity().getApplicationContext();
		auntPhoneLayout = (RelativeLayout) rootView
				.findViewById(R.id.aunt_phone_layout);
		messageLayout = (RelativeLayout) rootView
				.findViewById(R.id.message_layout);
		qrCodeLayout = (RelativeLayout) rootView
				.findViewById(R.id.qr_code_layout);
		qrImageView = (ImageView) rootView.findViewById(R.id.qr_code);
		idView = (TextView) rootView.findViewById(R.id.aunt_id);
		// Shows the ID as "ID:" followed by the aunt ID.
		idView.setText("ID:" + AuntApplication.getAuntId());
		nameView = (TextView) rootView.findViewById(R.id.aunt_name);
		nameView.setText(AuntApplication.getAuntName());
		customerPhoneLayout = (RelativeLayout) rootView
				.findViewById(R.id.customer_phone_layout);
		rootView.findViewById(R.id.appointment_form_layout).setOnClickListener(this);
		customerPhoneLayout.setOnClickListener(this);
		auntPhoneLayout.setOnClickListener(this);
		messageLayout.setOnClickListener(this);
		qrCodeLayout.setOnClickListener(this);
		rootView.findViewById(R.id.update_info_layout).setOnClickListener(this);
		((TextView) rootView.findViewById(R.id.textView2)).setText("V"+AppVersionUtil.getVersionName(getActivity()));
		rootView.findViewById(R.id.lbs_layout).setOnClickListener(this);
		// When no profile is stored, all contact and location fields stay null, so onClick uses
		// its defaults or refuses route planning.
		AuntInfoBean auntInfoBean = (AuntInfoBean) ObjectPrefs
				.getObject("auntInfoBean", getActivity());
		if (auntInfoBean != null) {
			customerPhone = auntInfoBean.getCustomPhone();
			auntPhone = auntInfoBean.getAuntPhone();
			scanLink = auntInfoBean.getScanLink();
			scanText = auntInfoBean.getScanTxt();
			address = auntInfoBean.getAddress();
			lat = auntInfoBean.getLat();
			lng = auntInfoBean.getLng();
		}
		return rootView;
	}
}
