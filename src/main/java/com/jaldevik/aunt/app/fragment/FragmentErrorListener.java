/*
 * Reports a failed request in two steps: an optional short toast on the activity captured at
 * construction, then a call to ServerConfig.updatePathType with the fragment's activity as it is
 * when the error arrives.
 */
package com.jaldevik.aunt.app.fragment;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.config.ServerConfig;
import com.jaldevik.aunt.app.util.ToastUtil;

/**
 * Shared error handler for requests made through BaseFragment.createErrorListener.
 */
final class FragmentErrorListener implements Response.ErrorListener {
    final BaseFragment fragment;
    private final boolean showToastOnError;
    /**
     * Held apart from fragment.getActivity(): the toast uses this one, while the path update asks
     * the fragment at error time, and the two can differ, for example after the fragment is
     * detached.
     */
    private final Activity activity;

    FragmentErrorListener(BaseFragment fragment, boolean showToastOnError,
                          Activity activity) {
        this.fragment = fragment;
        this.showToastOnError = showToastOnError;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The toast is skipped when not requested or when the activity is finishing.
        if (showToastOnError && !activity.isFinishing()) {
            ToastUtil.show(activity, R.string.error_prompt);
        }
        // Runs on every error, toast or not, and passes whether the current path type equals the
        // default. The loading image and refresh state are left as they are.
        ServerConfig.updatePathType(
                fragment.getActivity(),
                ServerConfig.pathType == ServerConfig.noPathType);
    }
}
