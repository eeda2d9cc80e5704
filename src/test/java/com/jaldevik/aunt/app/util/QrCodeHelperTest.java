/*
 * Checks that QrCodeHelper draws text as a QR bitmap into an ImageView, and that empty text leaves
 * the view without a drawable. The first test reads the bitmap's pixels back and decodes them with
 * the ZXing QRCodeReader, so the image must hold the exact link, including its non-ASCII
 * characters.
 */
package com.jaldevik.aunt.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrCodeHelperTest {

    @Test
    public void drawsReadableQrCodeOfText() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        String link = "http://127.0.0.1/scan?auntID=7&name=王阿姨";
        new QrCodeHelper(activity).showQrCode(view, link);

        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertNotNull(bitmap);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // One ARGB int per pixel in row-major order, the layout that RGBLuminanceSource reads.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // The top-left pixel must not be black, so the code cannot start right at the corner,
        // where its finder pattern is dark.
        assertNotEquals(Color.BLACK, pixels[0]);
        // HybridBinarizer turns luminance into black and white; decode throws if it finds no code,
        // which fails the test.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels)))).getText();
        assertEquals(link, read);
    }

    @Test
    public void emptyTextDrawsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        // An empty string sets no image at all, rather than an empty code.
        new QrCodeHelper(activity).showQrCode(view, "");
        assertNull(view.getDrawable());
    }
}
