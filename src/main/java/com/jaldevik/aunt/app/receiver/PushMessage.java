/*
 * Plain holder filled by PushReceiver and passed to NotificationHelper; any field may be null.
 */
package com.jaldevik.aunt.app.receiver;

/** 推送消息：通知的标题、内容，以及点击后打开的页面（类型、intent、地址） */
public class PushMessage {
	public String title;
	public String content;
	public String type;
	public String intent;
	public String openUrl;
}
