/*
 * Click handler for one row of EnvironmentAdapter. It switches the server environment and closes
 * the host activity.
 */
package com.jaldevik.aunt.app.adapter;

import android.app.Activity;
import android.view.View;

import com.jaldevik.aunt.app.config.ServerConfig;
import com.jaldevik.aunt.app.util.PreferencesHelper;

final class EnvClickListener implements View.OnClickListener {
    
    final EnvironmentAdapter adapter;
    private final int position;   
    
    EnvClickListener(EnvironmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {       
        // Rows count from 0 and pathType counts from 1, so row 1 selects pathType 2. Only a change
        // sets result 10000 and stores the value; the activity finishes either way, so
        // adapter.context must be an Activity.
        if (ServerConfig.pathType != position + 1) {
            ServerConfig.pathType = position + 1;
            ((Activity) adapter.context).setResult(10000);
            PreferencesHelper.put(adapter.context, "PATH_CONFIG_TYPE", ServerConfig.pathType);
        }
        ((Activity) adapter.context).finish();
    }

}
