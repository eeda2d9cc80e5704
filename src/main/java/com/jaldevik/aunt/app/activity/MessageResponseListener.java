/*
 * Parses the message list response as a List<MessageBean> through MessageListTypeToken and hands
 * the bean, without a null check, to MessageActivity.onMessagesResult.
 */
package com.jaldevik.aunt.app.activity;

import com.android.volley.Response;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.parser.ResultService;

/**
 * 监听数据返回.
 */
final class MessageResponseListener implements Response.Listener {

    /** Activity. */
    final MessageActivity activity;

    /**
     * 构造.
     * 
     * @param activity
     *            Activity
     */
    MessageResponseListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        // A new token per response supplies the generic list type that Gson needs to build the
        // MessageBean elements.
        BaseResultBean bean = ResultService.getInstance(activity).parseGeneric(
                result, new MessageListTypeToken(this));
        MessageActivity.onMessagesResult(activity, bean);
    }

}
