/*
 * Builds the parameters for one work-chance page from the fragment's fields. The request type
 * decides whether the all-requests list or the plain request list is queried.
 */
package com.jaldevik.aunt.app.fragment;

import com.android.volley.Response;
import com.jaldevik.aunt.app.api.ApiRequest;
import com.jaldevik.aunt.app.api.RequestApi;

import java.util.Map;

/**
 * Parameters are read from the fragment when getParams() runs, not at construction, so the current
 * page and filters are sent.
 */
final class WorkChanceRequest extends ApiRequest {
    final WorkChanceFragment fragment;
    /**
     * 0 for the first two tabs and 1 for the third, as set by selectTab.
     */
    private final int requestType;

    WorkChanceRequest(WorkChanceFragment fragment, Response.Listener listener, Response.ErrorListener errorListener,
                      int requestType) {
        super(listener, errorListener);
        this.fragment = fragment;
        this.requestType = requestType;
    }

    @Override
    protected final Map<String, String> getParams() {
        RequestApi requestApi = new RequestApi(fragment.getActivity());
        Map paramsMap = null;
        // Type 0 sends the sort value, status filter, status value and page. Any other type sends
        // only the page, plus fixed "" and "Y" arguments.
        if (requestType == 0) {
            paramsMap = requestApi.getAllRequestList(fragment.sortValue, fragment.statusFilter,
                    fragment.statusValue, fragment.pageIndex);
        } else {
            paramsMap = requestApi.getRequestList("",
                    fragment.pageIndex, "Y");
        }

        return paramsMap;
    }
}
