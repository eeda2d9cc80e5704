/*
 * Shows a list screen whose rows come from an EnvironmentAdapter built with this activity as its
 * context, under a titled header whose back button closes the activity; the adapter is created
 * once in onCreate and nothing else feeds the list.
 */
package com.jaldevik.aunt.app.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.adapter.EnvironmentAdapter;

/**
 * <p>
 * Summary:切换环境活动类
 * </p>
 */
public class EnvironmentChangeActivity extends BaseActivity implements
		OnClickListener {

	/* ListView对象 */
	private ListView listView;

	/* EnvironmentAdapter对象 */
	private EnvironmentAdapter adapter;

	// **-------------------------------------SUPER METHODS-------------------------------------**//

	@Override
	public void onClick(View v) {
		// Only the back button is handled here; any other view id falls to the default branch and
		// does nothing.
		switch (v.getId()) {
		case R.id.backButton:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_environment_change);
		TextView title = (TextView) findViewById(R.id.headerTitle);
		title.setText(R.string.environmentChangeTitle);
		ImageButton imageButton = (ImageButton) findViewById(R.id.backButton);
		imageButton.setVisibility(View.VISIBLE);
		imageButton.setOnClickListener(this);
		/* 初始化ListView */
		listView = (ListView) findViewById(R.id.environmentListView);
		adapter = new EnvironmentAdapter(this);
		listView.setAdapter(adapter);
	}

}
