/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.jaldevik.aunt.app.bean;

public class DataBean {
}
