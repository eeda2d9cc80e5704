/*
 * Pairs a title string with a list of request strings; both are stored and returned as set, and
 * are null until assigned.
 */
package com.jaldevik.aunt.app.bean;

import java.util.List;

public class RequestSkillBean {

	private String title;

	private List<String> request;

	public List<String> getRequest() {
		return request;
	}

	public String getTitle() {
		return title;
	}

	public void setRequest(List<String> request) {
		this.request = request;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
