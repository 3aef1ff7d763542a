/*
 * Shows one titled web page. initView calls showPage with a fixed title and URL, and subclasses
 * override initView to show a different page in the same layout.
 */
package com.ixrolix.beehive.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.utils.IxrolixURL;

/**
 * 优惠券使用规则，网页显示
 */
public class UserRuleActivity extends BaseActivity {

	@Override
	protected void initView() {
		showPage("优惠券规则", IxrolixURL.COUPON_NOTE);
	}

	/**
	 * 和帮助内容共用一个布局：标题加网页
	 */
	protected void showPage(String title, String url) {
		// The layout must be set before the two findViewById lookups, or they would find nothing.
		setContentView(R.layout.activity_help_content);
		((TextView) findViewById(R.id.title)).setText(title);
		((WebView) findViewById(R.id.wv)).loadUrl(url);
	}

	@Override
	protected void initRequestVo() {
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initLinstener() {
	}

	@Override
	protected void initDataCallBack() {
	}

	@Override
	public void finish(View view) {
		// Ends the activity; the View argument is not used.
		finish();
	}
}
