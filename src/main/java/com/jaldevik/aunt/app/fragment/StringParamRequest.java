package com.jaldevik.aunt.app.fragment;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.ContractApi;

import java.util.Map;

/**
 * Request for AccountFragment whose parameters are built when getParams() runs, using the fragment's
 * activity at that moment.
 */
final class StringParamRequest extends ApiRequest {

    final AccountFragment fragment;
    private final String param1;
    private final String param2;
    private final String param3;

    StringParamRequest(AccountFragment fragment, Response.Listener listener,
                       Response.ErrorListener errorListener, String param1, String param2, String param3) {
        super(listener, errorListener);
        this.fragment = fragment;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }

    @Override
    protected final Map<String, String> getParams() {
        ContractApi contractApi = new ContractApi(fragment.activity);
        // The first argument is always "6". The three constructor values follow in order.
        return contractApi.getAuntRewardList("6", param1,
                param2, param3);
    }
}
