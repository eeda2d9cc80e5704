package com.umeng.update;

/**
 * Stand-in for the Umeng update check callback.
 */
public interface UmengUpdateListener {

    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
