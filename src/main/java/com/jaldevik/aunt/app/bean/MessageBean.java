/*
 * Holds one message as five strings: time, title, content, an order ID and an article URL. It
 * stores and returns them without parsing, so time keeps its received format, and any field that
 * was never set is null.
 */
package com.jaldevik.aunt.app.bean;

public class MessageBean {

    private String time;
    private String title;
    private String content;
    private String orderID;
    private String articleUrl;

    public String getArticleUrl() {
        return articleUrl;
    }

    public String getContent() {
        return content;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
