/*
 * Holds app-wide state in static fields and wraps login storage in shared preferences. getInstance
 * stores the Context that the storage methods (saveLogin, getToken, getAuntId, getAuntName) pass
 * to PreferencesHelper, and onLogout replaces that Context and removes the stored keys.
 * activityMap tracks screens by key for addActivity, removeActivity and isActivityAlive. onCreate
 * starts the map SDK and the request manager. Most static methods catch any exception, print it,
 * and return "" or false where they return a value.
 */
package com.jaldevik.aunt.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.jaldevik.aunt.app.activity.BaseActivity;
import com.jaldevik.aunt.app.bean.AuntInfoBean;
import com.jaldevik.aunt.app.image.RequestManager;
import com.jaldevik.aunt.app.util.PreferencesHelper;

import java.util.HashMap;
import java.util.Map;

public class AuntApplication extends Application {

    /**
     * Of the static fields, the code here reads or writes only activityMap and auntInfoBean (in
     * resetState); the others are left for code elsewhere.
     */
    public static int configType = 1;

    public static TransitRouteLine pendingRouteLine;

    public static String auntId;
    public static String currentToken;
    public static AuntInfoBean auntInfoBean;
    public static String pushToken;
    public static String currentCity;
    public static int notificationId;

    /**
     * Keys are strings chosen by callers; each key holds one activity, and adding under an
     * existing key replaces the earlier one.
     */
    public static Map<String, BaseActivity> activityMap = new HashMap<String, BaseActivity>();

    private static AuntApplication instance;
    /**
     * Every method that uses PreferencesHelper reads this; it stays null until getInstance or
     * onLogout sets it, and onCreate does not set it.
     */
    private static Context appContext;

    /**
     * The first call builds an instance with new, and later calls return the same one. Every call
     * replaces appContext with the argument, so the last caller's context is the one later storage
     * calls use.
     */
    public synchronized static AuntApplication getInstance(Context appContext) {
        if (instance == null) {
            instance = new AuntApplication();
        }
        AuntApplication.appContext = appContext;
        return instance;
    }

    public static void removeActivity(String key) {
        try {
            if (activityMap.containsKey(key)) {
                activityMap.remove(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void addActivity(String key, BaseActivity activity) {
        try {
            activityMap.put(key, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The three keys are written in order; if a later put throws, the earlier keys stay written.
     * The static auntId field is not changed, because the parameter shadows it.
     */
    public static void saveLogin(String auntId, String token, String auntName) {
        try {
            PreferencesHelper.put(appContext, "auntID", auntId);
            PreferencesHelper.put(appContext, "token", token);
            PreferencesHelper.put(appContext, "auntName", auntName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isLogin() {
        try {
            // Logged in means a non-empty stored token; because getToken returns "" when it fails,
            // an error reads as logged out.
            if (!TextUtils.isEmpty(getToken()))
                return true;
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String getToken() {
        try {
            return String.valueOf(PreferencesHelper.get(appContext, "token", ""));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * True only when the key is mapped to a non-null activity that is not finishing and whose
     * created flag is set (from onCreate until onDestroy).
     */
    public static boolean isActivityAlive(String key) {
        try {
            if (activityMap.containsKey(key) && activityMap.get(key) != null && !activityMap.get(key).isFinishing()
                    && activityMap.get(key).created) {
                return true;
            } else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String getAuntId() {
        try {
            return String.valueOf(PreferencesHelper.get(appContext, "auntID", ""));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getAuntName() {
        try {
            return String.valueOf(PreferencesHelper.get(appContext, "auntName", ""));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * appContext is set first so the removals below use the given context. auntName is not among
     * the removed keys.
     */
    public static void onLogout(Context context) {
        appContext = context;
        try {
            PreferencesHelper.remove(appContext, "auntID");
            PreferencesHelper.remove(appContext, "auntInfoBean");
            PreferencesHelper.remove(appContext, "token");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the aunt info held in memory; the stored keys are cleared by onLogout.
     */
    public static void resetState() {
        auntInfoBean = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // This call has its own try block, so a failing map SDK start still lets
            // RequestManager initialise.
            SDKInitializer.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestManager.getInstance().init(this);

    }

}
