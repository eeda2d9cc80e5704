/*
 * Two-minute countdown on a TextView. Each second it shows the remaining seconds and blocks
 * clicks; at the end it shows the resend text with a different background and makes the view
 * clickable again. start() must be called before any of this happens.
 */
package com.jaldevik.aunt.app.widget;

import android.os.CountDownTimer;
import android.view.Gravity;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;

public final class ResendCountDownTimer extends CountDownTimer {
    private TextView textView;

    public ResendCountDownTimer(TextView textView) {
        // Runs 120000 ms in total and ticks every 1000 ms.
        super(120000L, 1000L);
        this.textView = textView;
        this.textView.setGravity(Gravity.CENTER);
    }

    @Override
    public final void onFinish() {
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(10, 10, 10, 10);
        textView.setText(R.string.resend);
        textView.setClickable(true);
        textView.setBackgroundResource(R.drawable.resend_background);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        textView.setGravity(Gravity.CENTER);
        // Integer division rounds down, e.g. 119500 ms left shows 119.
        textView.setText(millisUntilFinished / 1000L + "秒后重发");
        textView.setClickable(false);
        textView.setBackgroundResource(R.drawable.resend_passed);
    }
}
