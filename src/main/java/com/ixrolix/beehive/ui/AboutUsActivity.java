/*
 * Shows the app's version name under the logo and reads the stored "test" flag. The layout is set
 * in initView rather than onCreate, and initLinstener then attaches the logo click listener, whose
 * onClick does nothing.
 */
package com.ixrolix.beehive.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {

	private ImageView logoImage;
	private boolean isTest;
	public int clicktime =0;
	public long ftime=0;
	public long ltime=0;
	public long dtime=0;

	@Override
	public void finish(View v) {
		finish();
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_about_us);
		logoImage = (ImageView) findViewById(R.id.iv_logo);
		TextView versionText = (TextView) findViewById(R.id.tv_versionName);
		versionText.setText(getVersion());
		// A missing "test" entry counts as true.
		isTest = sp.getBoolean("test", true);
	}

	@Override
	protected void initDataCallBack() {
		
	}

	@Override
	protected void initLinstener() {
		// This depends on initView having run first; otherwise logoImage is still null.
		logoImage.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
	}

	@Override
	protected void initData() {
		
	}
	
	@Override
	protected void initRequestVo() {
	}
	
	public String getVersion() {
		String version = "";
		try {
			PackageManager manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			 version = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			// If the package lookup throws, the version text shows "......" instead.
			version="......";
		}
		return version;
	}
	
	
	
	
}
