package com.umeng.analytics;

/**
 * Stand-in for Umeng analytics settings: there is no analytics service here, so it does nothing.
 */
public class AnalyticsConfig {

    public static void enableEncrypt(boolean enable) {
    }
}
