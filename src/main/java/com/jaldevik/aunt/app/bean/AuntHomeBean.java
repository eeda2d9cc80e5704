/*
 * Serializable with a fixed serialVersionUID, so its serialized form keeps the same id when fields
 * change. Only checked can be set from the code shown; the other fields have getters alone, and
 * lat and lng read 0.0 when never filled.
 */
package com.jaldevik.aunt.app.bean;

import java.io.Serializable;

/**
 * 阿姨之家（面试工位）：ID、名称、地址和坐标。checked 只在本地记录列表中的选中项。
 */
public class AuntHomeBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String address;
	private double lat;
	private double lng;
	private boolean checked;

	public String getAddress() {
		return address;
	}

	public String getId() {
		return id;
	}

	public double getLat() {
		return lat;
	}

	public double getLng() {
		return lng;
	}

	public String getName() {
		return name;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

}
