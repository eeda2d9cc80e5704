/*
 * Delayed splash step: when run, it moves to the main screen only if the activity's splashActive
 * flag is still set, and otherwise does nothing.
 */
package com.jaldevik.aunt.app.activity;

/**
 * 启动页面，显示控制Runnable.
 */
final class WelcomeSplashRunnable implements Runnable {

    /** Activity. */
    final WelcomeActivity activity;

    /**
     * 构造.
     * 
     * @param activity
     *            Activity
     */
    WelcomeSplashRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.splashActive) {
            activity.navigateToMain();
        }
    }
}
