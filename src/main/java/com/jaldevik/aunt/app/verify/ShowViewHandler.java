package com.jaldevik.aunt.app.verify;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ShowViewHandler extends Handler {

	ShowViewHandler(CodeSender owner) {
		this.owner = owner;
	}

	final CodeSender owner;

	@Override
	public final void handleMessage(Message msg) {
		owner.loadingView.setVisibility(View.VISIBLE);
	}

}
