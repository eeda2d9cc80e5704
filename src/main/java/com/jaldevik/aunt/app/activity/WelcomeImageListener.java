package com.jaldevik.aunt.app.activity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.android.volley.ac;
import com.android.volley.toolbox.s;
import com.android.volley.toolbox.t;

/**
 * 欢迎页面的图片.
 */
final class WelcomeImageListener implements t {

    /** Activity. */
    final WelcomeActivity activity;

    /**
     * 图片控件.
     */
    private final ImageView imageView;

    /**
     * 构造.
     * 
     * @param activity
     *            Activity
     * @param imageView
     *            图片
     */
    WelcomeImageListener(WelcomeActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void a(ac error) {
        // 图片加载失败时不做处理
    }

    @Override
    public void a(s response, boolean isImmediate) {
        // Both response and response.b() must be non-null; otherwise the image view keeps its
        // current drawable.
        if (response != null && response.b() != null) {
            // Passing the activity's resources lets BitmapDrawable take the screen density into
            // account.
            Drawable drawable = new BitmapDrawable(activity.getResources(),
                    response.b());
            imageView.setImageDrawable(drawable);
        }
    }

}
