/*
 * Records one phone call into the AuntLogManager store. start() keeps the number and type, resets
 * the remembered state and registers for call state changes. onCallStateChanged then stamps the
 * start time on the first move away from idle, and on the return to idle it unregisters and saves
 * a log with start, end and their difference as the duration. Each start() therefore records at
 * most one call.
 */
package com.jaldevik.aunt.app.receiver;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.b.auntlog.AuntLogBean;
import com.b.auntlog.db.AuntLogManager;
import com.jaldevik.aunt.app.AuntApplication;

/**
 * 监听通话状态：从响铃或通话中回到空闲时，把这次通话（号码、开始、结束、类型、时长）存为通话记录。
 */
public final class PhoneCallMonitor extends PhoneStateListener {
	private Context context;
	private TelephonyManager telephonyManager;
	private String phone;
	private String type;
	/**
	 * Only transitions matter, so repeated idle reports do nothing.
	 */
	private int lastState = TelephonyManager.CALL_STATE_IDLE;
	private long startTime;

	public void start(Context context, String phone, String type) {
		this.context = context.getApplicationContext();
		this.phone = phone;
		this.type = type;
		lastState = TelephonyManager.CALL_STATE_IDLE;
		telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.listen(this, PhoneStateListener.LISTEN_CALL_STATE);
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		if (state != TelephonyManager.CALL_STATE_IDLE
				&& lastState == TelephonyManager.CALL_STATE_IDLE) {
			// Trace: idle to ringing at t=1000 sets the start; ringing to off-hook keeps it, since
			// lastState is no longer idle; off-hook to idle at t=61000 logs a duration of 60000
			// ms, ringing time included.
			startTime = System.currentTimeMillis();
		} else if (state == TelephonyManager.CALL_STATE_IDLE
				&& lastState != TelephonyManager.CALL_STATE_IDLE) {
			// Unregistering before the save means later calls are not logged until start() runs
			// again.
			telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
			long endTime = System.currentTimeMillis();
			AuntLogBean log = new AuntLogBean();
			log.setPhone(phone);
			log.setUser(type);
			log.setAuntId(AuntApplication.getAuntId());
			log.setStartTime(startTime);
			log.setEndTime(endTime);
			log.setDuration(endTime - startTime);
			new AuntLogManager(context).saveLog(log);
		}
		lastState = state;
	}
}
