/*
 * Shows the registration agreement from IxrolixURL.ARGEE in a WebView with no title bar. next
 * reports acceptance to the caller, while finish(View) closes without setting a result, so the
 * caller sees RESULT_CANCELED.
 */
package com.ixrolix.beehive.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.utils.IxrolixURL;

public class AgreementActivity extends Activity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_register_agreement);
		webView = (WebView) findViewById(R.id.wv);
		webView.loadUrl(IxrolixURL.ARGEE);
		
	}

	public void next(View v) {
		// The caller receives RESULT_OK, with an Intent aimed at HomeActivity as the result data.
		setResult(RESULT_OK, new Intent(this, HomeActivity.class));
		this.finish();
	}

	public void finish(View v) {
		this.finish();
	}

}
