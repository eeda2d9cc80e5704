/*
 * Handles both login-screen replies, chosen by type. Type 0 parses a VerificationCodeBean, records
 * whether this is a first login and starts the code sender's delayed loading. Type 1 parses a
 * LoginBean, saves the ID, token and name, and asks MainActivity to reload its state, opening
 * registration after a first login. A null parse shows a server error toast, and unsuccessful
 * results fall through to a toast with the server message.
 */
package com.jaldevik.aunt.app.fragment;

import com.android.volley.Response;
import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.activity.RegisterActvity;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.bean.LoginBean;
import com.jaldevik.aunt.app.bean.VerificationCodeBean;
import com.jaldevik.aunt.app.parser.ResultService;
import com.jaldevik.aunt.app.util.ToastUtil;

import android.content.Intent;

final class LoginResponseListener implements Response.Listener {

	final LoginFragment owner;
	private final int type;

	LoginResponseListener(LoginFragment owner, int type) {
		this.owner = owner;
		this.type = type;
	}

	@Override
	public final void onResponse(Object result) {
		String response = (String) result;
		BaseResultBean baseResultBean = null;
		ResultService resultService = ResultService.getInstance(owner.getActivity());
		switch (type) {
		case 1:
			baseResultBean = resultService.parseClass(response, LoginBean.class);
			owner.progressDialog.dismiss();
			if (baseResultBean == null) {
				ToastUtil.show(owner.getActivity(), R.string.server_error);
				return;
			}
			// A success with no payload also breaks out and shows getMsg, the same as a failure.
			if (!baseResultBean.isSuccess() || baseResultBean.getObject() == null) {
				break;
			}

			LoginBean loginBean = (LoginBean) baseResultBean.getObject();
			AuntApplication.getInstance(owner.getActivity());
			AuntApplication.saveLogin(loginBean.getAuntID(),
					loginBean.getToken(), loginBean.getAuntName());
			owner.mainActivity.loadAuntState();
			// firstLogin is set only by an earlier successful code reply in this fragment; without
			// one it keeps its default of false.
			if (owner.firstLogin)
				owner.startActivity(new Intent(owner.mainActivity, RegisterActvity.class));
			return;
		case 0:
			baseResultBean = resultService.parseClass(response,
					VerificationCodeBean.class);
			owner.progressDialog.dismiss();
			if (baseResultBean == null) {
				ToastUtil.show(owner.getActivity(), R.string.server_error);
				return;
			}

			if (baseResultBean.isSuccess()) {
				owner.firstLogin = ((VerificationCodeBean) baseResultBean.getObject()).isFirstLogin();
				owner.codeSender.showLoadingDelayed();
				ToastUtil.show(owner.getActivity(), R.string.toast_code_send);
				return;
			}
			break;
		default:
			// Any other type ignores the reply.
			return;
		}
		// Reached only by break: a failed login, a login with no payload, or a failed code
		// request.
		ToastUtil.show(owner.getActivity(), baseResultBean.getMsg());
	}
}
