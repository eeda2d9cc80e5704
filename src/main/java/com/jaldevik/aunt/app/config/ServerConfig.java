/*
 * Chooses the API base address by server type and keeps the current type in the static pathType,
 * saving it through PreferencesHelper whenever updatePathType acts.
 */
package com.jaldevik.aunt.app.config;

import android.content.Context;

import com.jaldevik.aunt.app.util.PreferencesHelper;

public final class ServerConfig {

    public static int pathType = 1;
    public static int noPathType = -1;

    // Returns the API base URL for the given server type; the system property aunt.server, when
    // set, replaces them all (the replacement server in stubs/server)
    public static String getBaseUrl(int type) {
        if (System.getProperty("aunt.server") != null) {
            return System.getProperty("aunt.server");
        }
        String result = "";
        // Types 1, 2 and 3 map to fixed addresses, and any other value, including noPathType (-1),
        // falls through to the default.
        switch (type) {
            case 1:
                result = "http://203.0.113.1/serviceApi/app/";
                break;
            case 2:
                result = "http://203.0.113.2/serviceApi/app/";
                break;
            case 3:
                result = "http://lapi.service.example/app/";
                break;
            default:
                result = "http://203.0.113.3/serviceApi/app/";
                break;
        }
        return result;
    }

    public static void updatePathType(Context mContext, boolean isOnline) {
        try {
            // This only acts while pathType is 1 or lower; once pathType holds 2 or 3, the call
            // leaves both the static and the stored value unchanged.
            if (pathType <= 1) {
                int type = isOnline ? 1 : -1;
                pathType = type;
                // The static is set before saving, so if saving throws, the exception is printed
                // and swallowed, and memory then holds the new type while the stored value may
                // still hold the old one.
                PreferencesHelper.put(mContext, "pathType", type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
