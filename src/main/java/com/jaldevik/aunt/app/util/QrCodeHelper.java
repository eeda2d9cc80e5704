/*
 * Draws text as a black-on-white QR code bitmap into an ImageView. The constructor fixes the
 * square side length once from the display, and showQrCode encodes each string at that size.
 */
package com.jaldevik.aunt.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public final class QrCodeHelper {
	
	private int width;
	private int height;

	/**
	 * The context must be an Activity; otherwise the cast below throws ClassCastException.
	 */
	public QrCodeHelper(Context context) {
		WindowManager manager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(dm);
		int widthPixels = dm.widthPixels / 4;

		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		float density = metrics.densityDpi;
		float scale = density / DisplayMetrics.DENSITY_DEFAULT;
		// The side is a quarter of the screen width, scaled by density over 160 dpi; for example,
		// a 1080 px wide screen at 480 dpi gives 270 × 3 = 810 px.
		width = (int) (widthPixels * scale);
		height = width;
	}

	public final void showQrCode(ImageView imageView, String content) {

		try {
			// Null or empty content leaves the image view unchanged.
			if (content != null && !"".equals(content) && content.length() > 0) {
				Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
				hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
				QRCodeWriter writer = new QRCodeWriter();
				// The utf-8 hint keeps non-ASCII text intact, and the writer scales the code to
				// fill width × height.
				BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE,
						width, height, hints);

				// Row-major ARGB array: pixel (x, y) sits at y * width + x, opaque black for set
				// modules and opaque white otherwise.
				int[] pixels = new int[width * height];
				for (int y = 0; y < height; y++) {
					for (int x = 0; x < width; x++) {
						if (bitMatrix.get(x, y)) {
							pixels[y * width + x] = 0xff000000;
						} else {
							pixels[y * width + x] = 0xffffffff;
						}
					}
				}

				Bitmap bitmap = Bitmap.createBitmap(width, height,
						Bitmap.Config.ARGB_8888);
				// The stride equals width because the rows are packed without padding.
				bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

				imageView.setImageBitmap(bitmap);

			}
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}
	
}
