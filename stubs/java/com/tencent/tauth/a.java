package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's share result listener, under the short name the app uses.
 */
public interface a {

    void onComplete(Object response);

    void onError(c error);

    void onCancel();
}
