/*
 * Shows the aunt's name, number and image, plus a QR code generated from the scanCode extra and
 * labelled with codeTag. A press that lands far enough outside the window closes the screen.
 */
package com.jaldevik.aunt.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.util.ImageLoader;
import com.jaldevik.aunt.app.util.QrCodeHelper;

/**
 * 生成二维码界面
 */
public class CreateCodeActivity extends BaseActivity {
	private ImageView qrImageView;
	private ImageView codeImageView;
	private TextView nameView;
	private TextView titleView;
	private TextView tagView;
	private String scanCode;
	private String codeTag;
	private AuntApplication app;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_code);
		scanCode = getIntent().getStringExtra("scanCode");
		codeTag = getIntent().getStringExtra("codeTag");
		app = AuntApplication.getInstance(this);
		qrImageView = (ImageView)findViewById(R.id.img_aunt_qr_code);
		codeImageView = (ImageView)findViewById(R.id.img_qr_code);
		nameView = (TextView)findViewById(R.id.text_aunt_name);
		titleView = (TextView)findViewById(R.id.text_aunt_title);
		tagView = (TextView)findViewById(R.id.text_code_tag);
		
		nameView.setText(AuntApplication.getAuntName());
		titleView.setText(getString(R.string.label_aunt_number) + AuntApplication.getAuntId());
		ImageLoader.loadImage(this, qrImageView);
		// The QR code is drawn only when scanCode is non-empty; otherwise the image view is left
		// as it is.
		if(!TextUtils.isEmpty(scanCode)) {
			QrCodeHelper qrCodeHelper = new QrCodeHelper(this);
			qrCodeHelper.showQrCode(codeImageView, scanCode);
		}
		tagView.setText(codeTag);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			// A press must fall more than slop pixels outside the decor view to count. With slop
			// 16 and width 600, x = 620 closes the screen but x = 610 does not.
			final int slop = ViewConfiguration.get(this).getScaledWindowTouchSlop();
			final View decorView = getWindow().getDecorView();
			// 按下点落在窗口之外时关闭界面
			if (x < -slop || y < -slop || x > (decorView.getWidth() + slop) || y > (decorView.getHeight() + slop)) {
				finish();
				return true;
			}
		}
		// Presses inside the window, and every non-down event, go to the default handling.
		return super.onTouchEvent(event);
	}
}
