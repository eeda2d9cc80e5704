package com.jaldevik.aunt.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public final class ActionPopupWindow extends PopupWindow {
    private View anchorView;
    private View contentView;
    private Context context;

    public ActionPopupWindow(Context context, View src, View dest) {
        super(context);
        anchorView = src;
        contentView = dest;
        this.context = context;
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // platform versions.
        setBackgroundDrawable(new BitmapDrawable(this.context.getResources(), (Bitmap) null));
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(contentView);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
        setWidth(-1);
        setHeight(-2);
    }

    public final void show() {
        // Shown at the bottom of the anchor's window with no offset.
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        update();
    }
}
