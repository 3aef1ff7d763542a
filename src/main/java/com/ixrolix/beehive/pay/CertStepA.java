/*
 * One step of the certification flow: onCreate wires click listeners, each given this activity, to
 * the next button and to a blank area of cert_step_a, and the back key is diverted to CertStepC.
 */
package com.ixrolix.beehive.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.ixrolix.beehive.R;

import unnamed.CertStepANextClickListener;
import unnamed.CertStepABlankClickListener;

public class CertStepA extends Activity {
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The layout must be set first, because the findViewById calls that follow look up views
		// inside it.
		setContentView(R.layout.cert_step_a);
		((ImageButton)findViewById(R.id.cert_step_a_next)).setOnClickListener(new CertStepANextClickListener(this));
		((LinearLayout)findViewById(R.id.cert_step_a_blank)).setOnClickListener(new CertStepABlankClickListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens CertStepC and closes this screen, and returning true keeps the default back
		// handling from running.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			Intent intent = new Intent(this, CertStepC.class);
			startActivity(intent);
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
