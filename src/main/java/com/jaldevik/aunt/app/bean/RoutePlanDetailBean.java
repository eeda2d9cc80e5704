/*
 * Holds one route step as a type number and a text; the no-argument constructor leaves type 0 and
 * description null, while the two-argument one sets both.
 */
package com.jaldevik.aunt.app.bean;

import java.io.Serializable;

/**
 * 路线中的一步：步骤类型（TransitRouteStepType 的序号）和说明。
 */
public class RoutePlanDetailBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int type;
	private String description;

	public RoutePlanDetailBean() {
	}

	public RoutePlanDetailBean(int type, String description) {
		this.type = type;
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public int getType() {
		return type;
	}

}
