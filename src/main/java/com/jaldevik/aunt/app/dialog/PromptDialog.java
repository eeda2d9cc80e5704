/*
 * A modal prompt with a title, an optional tip line, and cancel and confirm buttons. Cancel closes
 * the dialog itself, while confirm and title clicks go to the listener the caller passes in. The
 * views are looked up in onCreate, which runs when the dialog is first shown or created, so the
 * setters and getConfirmButton only work after that.
 */
package com.jaldevik.aunt.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;

public final class PromptDialog extends Dialog implements View.OnClickListener{
	
	private TextView tipView, titleView, cancelButton, confirmButton;
	private View.OnClickListener clickListener;
	
	public PromptDialog(Context context, View.OnClickListener clickListener) {
		super(context, R.style.DialogTips);
		
		this.clickListener = clickListener;
	}
	
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.dialog_prompt);
		
		// Touching outside does not close the prompt; cancel or the caller must dismiss it.
		setCanceledOnTouchOutside(false);
		
		titleView = (TextView) findViewById(R.id.dialog_prompt_title);
		// Title clicks reach the same listener as confirm, so that listener must tell them apart
		// by view id.
		titleView.setOnClickListener(clickListener);
		cancelButton = (TextView) findViewById(R.id.dialog_prompt_cancel);
		confirmButton = (TextView) findViewById(R.id.dialog_prompt_confirm);
		tipView = (TextView) findViewById(R.id.dialog_prompt_tip);
		
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(clickListener);
	}
	
	/**
	 * These overloads write into the layout's own title view, not the window title that
	 * Dialog.setTitle sets.
	 */
	public final void setTitle(int resId){
		this.setTitle(this.getContext().getResources().getString(resId));
	}
	
	public final void setTitle(CharSequence text){
		titleView.setText(text);
	}
	
	public final void hideCancelButton(){
		cancelButton.setVisibility(View.GONE);
	}
	
	public final void resetCancelText(){
		String text = this.getContext().getResources().getString(R.string.cancel);
		cancelButton.setText(text);
	}
	
	public final void setConfirmText(int resId){
		this.setConfirmText(this.getContext().getResources().getString(resId));
	}
	
	public final void setConfirmText(CharSequence text){
		confirmButton.setText(text);
	}
	
	public final void showTip(){
		String text = this.getContext().getResources().getString(R.string.working_tips);
		tipView.setVisibility(View.VISIBLE);
		tipView.setText(text);
	}

	public final TextView getConfirmButton() {
		return confirmButton;
	}

	@Override
	public final void onClick(View v) {
		// Only cancel is handled here; confirm and title never reach this method, because they use
		// the caller's listener.
		switch (v.getId()) {
		case R.id.dialog_prompt_cancel:
			this.dismiss();break;
		default:
			break;
		}
	}
}
