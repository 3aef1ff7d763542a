/*
 * Shows the share layout and nothing else; every init hook other than initView is empty, so there
 * are no listeners or requests.
 */
package com.ixrolix.beehive.ui;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;

/**
 * 分享
 * 
 */
public class ShareActivity extends BaseActivity {

	@Override
	protected void initView() {
		setContentView(R.layout.activity_share);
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
	}

}
