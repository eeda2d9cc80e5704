package com.jaldevik.aunt.app.verify;

import com.android.volley.Response;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.parser.ResultService;
import com.jaldevik.aunt.app.util.ToastUtil;

final class SuccessListener implements Response.Listener {

	final CodeSender owner;

	SuccessListener(CodeSender owner) {
		this.owner = owner;
	}

	@Override
	public final void onResponse(Object response) {
		String data = (String) response;
		BaseResultBean result = ResultService.getInstance(owner.activity).parseResult(
				data);
		if (null != result) {
			if (result.isSuccess()) {
				if (!owner.cancelled) {
					ToastUtil.show(owner.activity, R.string.sendMessageSuccess);
					owner.sendButton
							.setText(R.string.codeHasSend);
				}

			} else {
				if (!owner.cancelled) {
					ToastUtil.show(owner.activity, R.string.pleaseCheckNetWork);
					owner.sendButton.setEnabled(true);
				}
			}
		} else if (!owner.cancelled) {
			owner.sendButton.setEnabled(true);
		}

	}
}
