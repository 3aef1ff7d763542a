/*
 * Settings screen that opens the use guide, operation guide and about-us pages and flips the
 * "test" preference. The preference defaults to true. The button label names the mode a tap
 * switches to, and the toasts call true 端到端 mode and false Happy mode.
 */
package com.ixrolix.beehive.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;

/**
 * 更多设置页面
 *
 */
public class SetActivity extends BaseActivity {

	/**
	 * 使用指南界面
	 */
	private ImageView useGuideImage;
	
	/**
	 * 操作指南界面
	 */
	private ImageView guideImage;
	
	/**
	 * 关于我们界面
	 */
	private ImageView aboutUsImage;
	
	private boolean testMode;
	private Button modeButton;
	
	@Override
	protected void initView() {
		setContentView(R.layout.activity_more);
		useGuideImage = (ImageView) findViewById(R.id.user_guide);
		guideImage = (ImageView) findViewById(R.id.operation_guide);
		aboutUsImage = (ImageView) findViewById(R.id.about_us);
		
		modeButton = (Button) this.findViewById(R.id.mode_switch_btn);
		
		// A missing key counts as true, so a first launch shows the label for switching to Happy.
		testMode = sp.getBoolean("test", true);
		if(testMode){
			modeButton.setText("切换模式(Happy)");
		}else{
			modeButton.setText("切换模式(端到端)");
		}
	}
	
	@Override
	protected void initData() {
	}

	@Override
	protected void initDataCallBack() {
	}

	@Override
	protected void initRequestVo() {
	}
	
	@Override
	protected void initLinstener() {
		// Only the three images get listeners here, and onClick routes them by view id.
		useGuideImage.setOnClickListener(this);
		guideImage.setOnClickListener(this);
		aboutUsImage.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_guide:
			startActivity(new Intent(this, UseGuideActivity.class));
			break;
		case R.id.operation_guide:
			startActivity(new Intent(this, GuideActivity.class));
			break;
		case R.id.about_us:
			startActivity(new Intent(this, AboutUsActivity.class));
			break;
		default:
			break;
		}
	}
	
	@Override
	public void finish(View v) {
		SetActivity.this.finish();
	}

	/**
	 * 切换测试模式
	 * @param v
	 */
	public void changemode(View v){
		// Reads the stored value again rather than relying on the field, and commits the flipped
		// value at once; the field keeps the value from before the flip.
		testMode = sp.getBoolean("test", true);
		if(testMode){
			// Example: stored true becomes false, the label switches to 切换模式(端到端) and the toast
			// names Happy mode.
			modeButton.setText("切换模式(端到端)");
			sp.edit().putBoolean("test", false).commit();
			Toast.makeText(context, "已经切换到Happy模式", Toast.LENGTH_SHORT).show();
		}else{
			modeButton.setText("切换模式(Happy)");
			sp.edit().putBoolean("test", true).commit();
			Toast.makeText(context, "已经切换到端到端模式", Toast.LENGTH_SHORT).show();
		}
	}
}
