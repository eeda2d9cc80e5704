/*
 * A Gson TypeToken subclass that keeps the List<MessageBean> type at runtime, so
 * MessageResponseListener can pass it to ResultService.parseGeneric.
 */
package com.jaldevik.aunt.app.activity;

import com.google.gson.reflect.TypeToken;
import com.jaldevik.aunt.app.bean.MessageBean;

import java.util.List;

/**
 * List结果.
 */
final class MessageListTypeToken extends TypeToken<List<MessageBean>> {

    /** Response. */
    final MessageResponseListener responseListener;

    /**
     * 构造.
     * 
     * @param responseListener
     *            Response
     */
    MessageListTypeToken(MessageResponseListener responseListener) {
        this.responseListener = responseListener;
    }
}
