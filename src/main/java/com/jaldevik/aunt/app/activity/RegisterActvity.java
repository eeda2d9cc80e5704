/*
 * Runs registration in two steps inside one content area. onCreate shows RegisterFragment under
 * the register title, and showInputDataFragment replaces it with AddressFormFragment and switches
 * to the form title.
 */
package com.jaldevik.aunt.app.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.fragment.AddressFormFragment;
import com.jaldevik.aunt.app.fragment.RegisterFragment;

/**
 * 注册Activity
 * 
 */
public class RegisterActvity extends BaseActivity {
	
	/** 碎片管理器 */
	private FragmentManager fragmentManager;
	/** 注册页面碎片 */
	private RegisterFragment registerFragment;
	/** 录入个人信息页面碎片 */
	private AddressFormFragment inputFragment;
	/** 标题栏文本视图 */
	private TextView titleText;
	/** 事务管理器 */
	private FragmentTransaction transaction;
	
	public final void showInputDataFragment() {
		titleText.setText(R.string.title_register_form);
		
		// The form fragment is created once and reused if this is called again.
		if (inputFragment == null) {
			inputFragment = new AddressFormFragment();
		}

		transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.ll_content, inputFragment, "inputDataFragment");
		// Neither step is added to the back stack, so back leaves the activity instead of
		// returning to the first step; committing with state loss allowed keeps a late commit from
		// throwing.
		transaction.commitAllowingStateLoss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_conversation);
		
		titleText = (TextView) findViewById(R.id.tv_title);
		fragmentManager = getSupportFragmentManager();
		titleText.setText(R.string.title_register);
		
		if (registerFragment == null) {
			registerFragment = new RegisterFragment();
		}

		transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.ll_content, registerFragment, "registerFragment");
		transaction.commitAllowingStateLoss();
	}
}
