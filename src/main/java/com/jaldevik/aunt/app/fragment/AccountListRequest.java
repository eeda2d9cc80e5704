/*
 * Posts the request for an AccountFragment's reward list. The month, year and comeInType filters
 * are stored once at construction and never change, so a new filter needs a new request.
 */
package com.jaldevik.aunt.app.fragment;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.ContractApi;

import java.util.Map;

/**
 * Request for AccountFragment whose parameters are built when getParams() runs, using the
 * fragment's activity at that moment.
 */
final class AccountListRequest extends ApiRequest {

    final AccountFragment fragment;
    private final String month;
    /**
     * Month and year pass through as text in whatever format the caller built; nothing here checks
     * them.
     */
    private final String year;
    private final String comeInType;

    AccountListRequest(AccountFragment fragment, Response.Listener listener,
                       Response.ErrorListener errorListener, String month, String year, String comeInType) {
        super(listener, errorListener);
        this.fragment = fragment;
        this.month = month;
        this.year = year;
        this.comeInType = comeInType;
    }

    @Override
    protected final Map<String, String> getParams() {
        // A ContractApi is built on every call rather than stored.
        ContractApi contractApi = new ContractApi(fragment.activity);
        // The first argument is always "6". The three constructor values follow in order.
        return contractApi.getAuntRewardList("6", month,
                year, comeInType);
    }
}
