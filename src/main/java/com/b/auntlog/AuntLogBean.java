/*
 * Serializable holder for one logged call: the phone number, start, end and last times, duration,
 * user, aunt id and a call duration. LogDao reads its getters when inserting a row into
 * tb_call_log and fills it through its setters when paging unsynced rows back out.
 */
package com.b.auntlog;

import java.io.Serializable;

public final class AuntLogBean implements Serializable {
	private String phone;
	/**
	 * Times and durations are plain longs; LogDao writes them into columns that store them as text
	 * and reads them back with Cursor.getLong.
	 */
	private long startTime;
	private long endTime;
	private long duration;
	/**
	 * saveLog ignores this field and stores the insert time instead. Once loaded from L_Last_Time,
	 * it is the value markSynced needs to find the same row again.
	 */
	private long lastTime;
	private String user;
	private String auntId;
	private long callDuration;

	public final String getPhone() {
		return phone;
	}

	public final void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public final long getStartTime() {
		return startTime;
	}

	public final void setUser(final String user) {
		this.user = user;
	}

	public final long getEndTime() {
		return endTime;
	}

	public final void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public final void setAuntId(final String auntId) {
		this.auntId = auntId;
	}

	public final long getDuration() {
		return duration;
	}

	public final void setDuration(long duration) {
		this.duration = duration;
	}

	public final long getLastTime() {
		return lastTime;
	}

	public final void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}

	public final void setCallDuration(final long callDuration) {
		this.callDuration = callDuration;
	}

	public final String getUser() {
		return user;
	}

	public final String getAuntId() {
		return auntId;
	}

	public final long getCallDuration() {
		return callDuration;
	}

	@Override
	public final String toString() {
		return "AuntLogBean [phone=" + phone + ", startTime=" + startTime
				+ ", endTime=" + endTime + ", duration=" + duration
				+ ", lastTime=" + lastTime + ", user=" + user + ", auntID="
				+ auntId + ", callDuration=" + callDuration + "]";
	}

}
