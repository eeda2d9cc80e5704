/*
 * Displays the page at the URL extra in a WebView with JavaScript, zoom and cache-first settings;
 * WebPageClient and WebChromeTitleClient handle page and chrome events. When opened with isPush
 * set, the system back key and the title back button both start MainActivity first if it is not
 * alive, then leave this page.
 */
package com.jaldevik.aunt.app.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.R;

/** 
 * @ClassName: WebViewActivity 
 * @Description: 显示传入URL的网页
 * 
 */
public class WebViewActivity extends BaseActivity {
	
	WebView webView;
	String pageTitle ;
	/**
	 * Read from the isPush extra; WelcomeActivity sets it when it opens the referral link.
	 */
	private boolean isPush;
	private int progressValue = 0;
	
	WebViewClient webViewClient = new WebPageClient(this);
	
	WebChromeClient webChromeClient = new WebChromeTitleClient(this);
	
	@Override
	public void onBackPressed() {
		// Runs before super.onBackPressed, so MainActivity is started while this activity still
		// exists.
		if(isPush && !AuntApplication.isActivityAlive(MainActivity.class.getSimpleName())) {
			startActivity(new Intent(WebViewActivity.this, MainActivity.class));
		}
		super.onBackPressed();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view);
		
		isPush = this.getIntent().getBooleanExtra("isPush", false);
		
		findViewById(R.id.title);
		
		ImageButton imageButton = (ImageButton) findViewById(R.id.leftImage);
		imageButton.setVisibility(View.VISIBLE);
		imageButton.setOnClickListener(this);
		
		
		webView = (WebView)findViewById(R.id.webView);
		WebSettings settings = webView.getSettings();  
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);  
        settings.setSupportZoom(true);  
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.supportMultipleWindows();  
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even if it has expired and uses the network
        // only when there is none, so a page can show stale content.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);  
        
        // 允许访问文件
        settings.setAllowFileAccess(true);
        // file:// 页面中的脚本不能读取其他文件或跨源访问
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // These two setters exist only from API 16, which is why the version check is needed.
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        settings.setNeedInitialFocus(true);
        
        // 启用内置缩放装置
        settings.setBuiltInZoomControls(true);
        
        // 允许JavaScript自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置大概屏幕
        settings.setLoadWithOverviewMode(true);
        
        // 支持自动加载图片
        settings.setLoadsImagesAutomatically(true);
        
        //加载需要显示的网页   
        webView.loadUrl(getIntent().getStringExtra("URL"));
        
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient); 
        
        inflateLoadingStub(this, R.id.rootLinearLayout);
	}
	
	@Override
	public void onClick(View v) {
		
		super.onClick(v);
		switch(v.getId()) {
			case R.id.leftImage:

				// Follows the same rule as onBackPressed, for the title back button.
				if(isPush && !AuntApplication.isActivityAlive(MainActivity.class.getSimpleName())) {
					startActivity(new Intent(WebViewActivity.this, MainActivity.class));
				}
				finish();
				
				break;
		}
	}
}
