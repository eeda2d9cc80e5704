/*
 * Holds a titled, described list of RoutePlanDetailBean entries with plain accessors; because it
 * is Serializable, writing an instance also needs the list and each of its elements to be
 * serializable.
 */
package com.jaldevik.aunt.app.bean;

import java.io.Serializable;
import java.util.List;

public class RoutePlanBean implements Serializable {

	private static final long serialVersionUID = 3506831686795094907L;
	private String title;
	private String description;
	private List<RoutePlanDetailBean> list;
	public String getDescription() {
		return description;
	}
	public List<RoutePlanDetailBean> getList() {
		return list;
	}
	public String getTitle() {
		return title;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setList(List<RoutePlanDetailBean> list) {
		this.list = list;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
}
