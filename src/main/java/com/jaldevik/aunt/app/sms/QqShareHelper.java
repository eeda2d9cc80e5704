/*
 * Shares a text and link to QQ with the app icon as its picture, and sends the outcome to
 * ShareListener. getInstance must run first with an Activity context, because saveShareImage and
 * shareToQq read the stored static context and shareToQq casts it to Activity. The icon is copied
 * to a fixed file on external storage, and that file's path goes into the share parameters.
 */
package com.jaldevik.aunt.app.sms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import com.jaldevik.aunt.app.R;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class QqShareHelper {
	private static QqShareHelper instance;
	private static Context context;

	public static synchronized QqShareHelper getInstance(Context context) {
		if (instance == null) {
			instance = new QqShareHelper();
		}
		QqShareHelper.context = context;
		return instance;
	}

	// Copies the app icon to external storage so it can be used as the share image.
	private static String saveShareImage() {
		String filePath = "";

		try {
			boolean sdCardExist = Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED);
			File sdCardDir = null;
			// When storage is not mounted, sdCardDir stays null and the next line throws. The
			// catch then returns filePath at its initial value.
			if (sdCardExist) {
				sdCardDir = Environment.getExternalStorageDirectory();
			}
			String path = sdCardDir.toString() + "/pic" + "/";
			filePath = path + "qq_share_pic" + ".png";
			File file = new File(path);
			file.exists();
			// mkdirs returns false when the directory already exists. Its result is only placed in
			// a string.
			String mkdirsResult = "dir.mkdirs()----->result = " + file.mkdirs();
			InputStream in = context.getResources().openRawResource(
					R.drawable.ic_launcher);
			FileOutputStream fileOutputStream = new FileOutputStream(filePath);
			byte[] buffer = new byte[8 * 1024];
			// Copies in 8 KB chunks. read returns -1 at end of stream, and any non-positive count
			// ends the loop.
			while (true) {
				int bytesRead = in.read(buffer);

				if (bytesRead <= 0) {
					break;
				}

				fileOutputStream.write(buffer, 0, bytesRead);
			}

			fileOutputStream.close();
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return filePath;
	}

	@SuppressLint("NewApi")
	public static void shareToQq(Tencent qqShare, String text, String targetUrl) {
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", context.getString(R.string.app_name));
		params.putString("summary", text);
		params.putString("targetUrl", targetUrl);
		// The icon file is written again on every share and overwrites the previous copy.
		params.putString("imageUrl", saveShareImage());
		params.putString("appName", context.getString(R.string.app_name));
		params.putInt("cflag", 1);
		qqShare.shareToQQ((Activity) context, params, ShareListener.getInstance(context));
	}

	private QqShareHelper() {
	}

}
