/*
 * Shows the usage help screen from the useguide layout and has no data, requests or listeners of
 * its own.
 */
package com.ixrolix.beehive.ui;

import android.view.View;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;

/**
 * 使用帮助
 * 
 */
public class UseGuideActivity extends BaseActivity {
    @Override
    protected void initView() {
		setContentView(R.layout.useguide);
    }

    @Override
    protected void initRequestVo() {
    }

    @Override
    protected void initDataCallBack() {
    }


    @Override
    protected void initLinstener() {
    }

    @Override
    protected void initData() {

    }
    
    /**
     * The view argument is not used; tapping the bound view just closes this screen.
     */
    @Override
    public void finish(View view){
    	finish();
    }
}
