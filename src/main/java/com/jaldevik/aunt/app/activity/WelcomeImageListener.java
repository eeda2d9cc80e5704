package com.jaldevik.aunt.app.activity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * 欢迎页面的图片.
 */
final class WelcomeImageListener implements ImageLoader.ImageListener {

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
    public void onErrorResponse(VolleyError error) {
        // 图片加载失败时不做处理
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // Both response and response.getBitmap() must be non-null; otherwise the image view keeps
        // its current drawable.
        if (response != null && response.getBitmap() != null) {
            // Passing the activity's resources lets BitmapDrawable take the screen density into
            // account.
            Drawable drawable = new BitmapDrawable(activity.getResources(),
                    response.getBitmap());
            imageView.setImageDrawable(drawable);
        }
    }

}
