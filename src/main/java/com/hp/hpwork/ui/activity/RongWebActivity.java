/*
 * Loads into its one WebView the address passed as the launching intent's weburl extra, with the
 * action bar hidden; the sign-in tests open it with the intent the login screen starts.
 */
package com.hp.hpwork.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.hpwork.R;

/*
 * 工作台：在WebView中打开登录后得到的网址
 */
public class RongWebActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rong_web);
		getActionBar().hide();
		WebView webView = findViewById(R.id.rongweb_webview);
		//页面内的跳转留在WebView中
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("weburl"));
	}
}
