/*
 * Popup that shows a given content view at full width and content height, at the bottom of the
 * anchor's window. It takes focus and accepts outside touches, so touches outside it can dismiss
 * it.
 */
package com.jaldevik.aunt.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public final class ActionPopupWindow extends PopupWindow {
    private View anchorView;
    private View contentView;
    private Context context;

    public ActionPopupWindow(Context context, View anchor, View content) {
        super(context);
        anchorView = anchor;
        contentView = content;
        this.context = context;
        // An empty BitmapDrawable gives a transparent background; on older platform versions
        // PopupWindow needs a background before outside touches and back can dismiss it.
        setBackgroundDrawable(new BitmapDrawable(this.context.getResources(), (Bitmap) null));
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final void show() {
        // Gravity.BOTTOM with zero offsets puts it at the bottom of the anchor's window; the
        // anchor supplies only the window, not the position.
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        update();
    }
}
