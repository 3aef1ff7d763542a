/*
 * Read-only view of the registration agreement: it loads IxrolixURL.ARGEE into a WebView and hides
 * the next button, so the page offers no accept action.
 */
package com.ixrolix.beehive.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.utils.IxrolixURL;

public class AgreeActivity extends Activity {

	private WebView webView;
	private Button agreeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature has to be called before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
			setContentView(R.layout.activity_register_agreement);
			webView = (WebView) findViewById(R.id.wv);
			webView.loadUrl(IxrolixURL.ARGEE);
			agreeButton = (Button) findViewById(R.id.btn_next);
			// INVISIBLE keeps the button's space in the layout, unlike GONE.
			agreeButton.setVisibility(View.INVISIBLE);
	}


	public void finish(View v) {
		finish();
	}

}
