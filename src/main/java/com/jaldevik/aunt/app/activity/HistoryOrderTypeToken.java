/*
 * Gson TypeToken subclass that records List of HistoryOrderBean as a type available at runtime,
 * and keeps a reference to the listener passed in.
 */
package com.jaldevik.aunt.app.activity;

import com.google.gson.reflect.TypeToken;
import com.jaldevik.aunt.app.bean.HistoryOrderBean;

import java.util.List;

final class HistoryOrderTypeToken extends TypeToken<List<HistoryOrderBean>> {
    HistoryOrderTypeToken(HistoryOrderListener historyOrderListener) {
	responseListener = historyOrderListener;
    }

    final HistoryOrderListener responseListener;
}
