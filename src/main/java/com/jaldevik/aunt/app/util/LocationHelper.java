/*
 * Singleton listener that requests a high-accuracy location fix and uses the reported city to
 * choose the server path type and to record the current city. getInstance must run before
 * startLocation: it stores the context, stops any earlier client and creates a new one, which
 * startLocation then configures and starts. After the first fix with a positive latitude, the
 * client is stopped and dropped.
 */
package com.jaldevik.aunt.app.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.config.CityConfig;
import com.jaldevik.aunt.app.config.ServerConfig;

public final class LocationHelper implements BDLocationListener {

	private static LocationHelper instance;
	private static Context appContext;
	private static LocationClient locationClient;

	public static synchronized LocationHelper getInstance(Context context) {
		if (instance == null) {
			instance = new LocationHelper();
		}
		// The context and client are static, so each getInstance call replaces the previous
		// caller's context and client.
		appContext = context;
		if (locationClient != null) {
			locationClient.stop();
		}
		locationClient = new LocationClient(context);
		return instance;
	}

	public final void startLocation() {
		locationClient.registerLocationListener(this);
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("gcj02");
		// Interval between repeated fixes in milliseconds; requests keep coming until a usable fix
		// stops the client.
		option.setScanSpan(600000);
		option.setIsNeedAddress(true);
		option.setOpenGps(true);
		locationClient.setLocOption(option);
		locationClient.start();
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		try {
			// Fixes whose latitude is not above zero are ignored, and the client keeps running.
			if (location != null && location.getLatitude() > 0) {
				ServerConfig.updatePathType(appContext, location.getCity().equals(CityConfig.cityName));
				AuntApplication.currentCity = location.getCity();
				// Once the client is nulled, startLocation cannot run again until getInstance
				// creates a new client.
				if (locationClient != null && locationClient.isStarted()) {
					locationClient.stop();
					locationClient = null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
