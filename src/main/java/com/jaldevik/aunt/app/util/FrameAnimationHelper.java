/*
 * Makes an ImageView visible and starts the frame animation held as its drawable.
 */
package com.jaldevik.aunt.app.util;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

public final class FrameAnimationHelper {
	
	public static void startFrameAnimation(ImageView imageView) {
		imageView.setVisibility(View.VISIBLE);
		
		// The cast throws ClassCastException unless the view's drawable is an AnimationDrawable.
		AnimationDrawable animDrawable = (AnimationDrawable) imageView
				.getDrawable();
		animDrawable.start();
	}
	
}
