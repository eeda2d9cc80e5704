/*
 * ScrollView that reports the old and new height of each size change to an optional listener.
 */
package com.jaldevik.aunt.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ReSizeLayout extends ScrollView {
    private SizeChangedListener sizeChangedListener;

    public ReSizeLayout(Context context) {
        super(context);
    }

    public ReSizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setOnSizeChangedListener(SizeChangedListener sizeListener) {
        this.sizeChangedListener = sizeListener;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        if (sizeChangedListener != null) {
            // Only heights are passed, old first; a change of width alone still calls the listener
            // with equal heights, and the first layout reports an old height of 0.
            sizeChangedListener.onSizeChanged(oldHeight, height);
        }
    }
}
