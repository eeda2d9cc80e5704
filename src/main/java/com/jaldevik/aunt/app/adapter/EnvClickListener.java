package com.jaldevik.aunt.app.adapter;

import android.app.Activity;
import android.view.View;

import com.jaldevik.aunt.app.config.ServerConfig;
import com.jaldevik.aunt.app.util.PreferencesHelper;

final class EnvClickListener implements View.OnClickListener {
    
    final EnvironmentAdapter outer;
    private final int position;   
    
    EnvClickListener(EnvironmentAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {       
        // Only a different choice updates pathType, sets result 10000 and persists it. Picking the
        // current one just finishes. The context must be an Activity, or the casts throw.
        if (ServerConfig.pathType != position + 1) {
            ServerConfig.pathType = position + 1;
            ((Activity) outer.context).setResult(10000);
            PreferencesHelper.put(outer.context, "PATH_CONFIG_TYPE", ServerConfig.pathType);
        }
        ((Activity) outer.context).finish();
    }

}
