/*
 * A further step screen that wires click listeners, each built with this activity, to the next
 * button and blank area of cert_step_c. Back from here leads to UserInfoOneActivity, just as back
 * from CertStepA leads here.
 */
package com.ixrolix.beehive.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.ui.UserInfoOneActivity;

import unnamed.CertStepCNextClickListener;
import unnamed.CertStepCBlankClickListener;

public class CertStepC extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both lookups below depend on this layout, and their casts to ImageButton and
		// LinearLayout must match its view types.
		setContentView(R.layout.cert_step_c);
		((ImageButton)findViewById(R.id.cert_step_c_next)).setOnClickListener(new CertStepCNextClickListener(this));
		((LinearLayout)findViewById(R.id.cert_step_c_blank)).setOnClickListener(new CertStepCBlankClickListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens UserInfoOneActivity and finishes this screen instead of simply returning to
		// the previous one.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			Intent intent = new Intent(this, UserInfoOneActivity.class);
			startActivity(intent);
			finish();		
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
