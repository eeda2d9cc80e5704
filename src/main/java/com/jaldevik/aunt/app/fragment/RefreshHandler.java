/*
 * Turns the message codes posted by BaseFragment.sendRefreshState into finish calls on the
 * fragment's pull-to-refresh layout, run on the handler's thread.
 */
package com.jaldevik.aunt.app.fragment;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler {
    final BaseFragment fragment;

    RefreshHandler(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // 0x10 and 0x12 end load-more, and 0x11 and 0x13 end refresh. The first code of each pair
        // passes 0 to the layout and the second passes 1. Other values are ignored.
        switch (message.what) {
            case 0x00000010:
                // fragment.refreshLayout must be assigned by the time a message arrives, or this
                // throws.
                fragment.refreshLayout.loadMoreFinish(0);
                break;
            case 0x00000011:
                fragment.refreshLayout.refreshFinish(0);
                break;
            case 0x00000012:
                fragment.refreshLayout.loadMoreFinish(1);
                break;
            case 0x00000013:
                fragment.refreshLayout.refreshFinish(1);
                break;
            default:
                break;
        }
    }
}
