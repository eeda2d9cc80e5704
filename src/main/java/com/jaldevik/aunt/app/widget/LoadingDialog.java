/*
 * Modal progress dialog showing a waiting message from resources; a tap outside does not close it,
 * and updateMessage swaps in a still-waiting message.
 */
package com.jaldevik.aunt.app.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;

public final class LoadingDialog extends AlertDialog {
	private Context context;
    private String message = null;
    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
        // Read now but applied in onCreate, once the text view exists.
        message = context.getResources().getString(R.string.wait_mesg);
    }

    public final void updateMessage() {
        // messageView is set only in onCreate, so calling this before the dialog has been created
        // throws NullPointerException.
        messageView.setText(context.getResources().getString(R.string.still_wait_mesg));
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);

        setCanceledOnTouchOutside(false);
        messageView = (TextView) findViewById(R.id.dialog_loading_message);
        messageView.setText(message);
    }
}
