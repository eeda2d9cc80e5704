/*
 * Gson type token for a list of AuntAccountBean, which AccountResponseListener passes when parsing
 * the account list; Gson reads the element type from this subclass's generic superclass.
 */
package com.jaldevik.aunt.app.fragment;

import com.google.gson.reflect.TypeToken;
import com.jaldevik.aunt.app.bean.AuntAccountBean;

import java.util.List;

final class AccountListTypeToken extends TypeToken<List<AuntAccountBean>> {
    final AccountResponseListener listener;

    AccountListTypeToken(AccountResponseListener listener) {
        this.listener = listener;
    }
}
