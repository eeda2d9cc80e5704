/*
 * Confirm/cancel dialog for logging out. On confirm it shows the optional loading dialog, queues a
 * logout request through RequestManager with success and error listeners, then dismisses itself
 * without waiting for the response. The listeners read this dialog's loadingDialog and activity
 * fields to hide the spinner and report the result.
 */
package com.jaldevik.aunt.app.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.activity.MainActivity;
import com.jaldevik.aunt.app.image.RequestManager;
import com.jaldevik.aunt.app.widget.LoadingDialog;

public final class LogoutDialog extends Dialog implements View.OnClickListener {
	/**
	 * Package-visible so the request and listeners can reach it; it supplies the context for the
	 * API parameters, the result parsing and the toasts.
	 */
	MainActivity activity;
    /**
     * May stay null, in which case no spinner is shown and both listeners skip dismissing it; it
     * takes effect only if set before confirm is tapped.
     */
    LoadingDialog loadingDialog;
    
    public LogoutDialog(MainActivity activity) {
        super(activity, R.style.TransparentFullScreenTheme);
        this.activity = activity;
    }

    public final void setLoadingDialog(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_btn_confirm:
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                
                RequestManager.getInstance().addRequest(true, "LOGOUT", new LogoutRequest(this,
                        new LogoutSuccessListener(this), new LogoutErrorListener(this, activity)));

                // Dismissing here does not stop the request; the listeners keep their references
                // to this dialog and the activity.
                dismiss();
                break;

            case R.id.dialog_btn_cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The buttons are looked up and wired only here, after setContentView, so clicks are
        // handled once the dialog has been created.
        setContentView(R.layout.constom_dialog);

        TextView quit = (TextView) findViewById(R.id.dialog_btn_confirm);
        TextView cancel = (TextView) findViewById(R.id.dialog_btn_cancel);
        TextView title = (TextView) findViewById(R.id.tv_title);

        title.setText(R.string.logout_mesg);

        quit.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }
}
