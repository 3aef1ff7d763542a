/*
 * Shows one help page: it reads the "helpinfo" extra, sets the title, and loads the matching URL
 * into a WebView.
 */
package com.ixrolix.beehive.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.utils.IxrolixURL;

/**
 * 帮助内容界面，根据传入的选项加载对应网页
 */
public class HelpInfoActivity extends BaseActivity {
	@Override
	protected void initView() {
		setContentView(R.layout.activity_help_content);

		WebView info = (WebView) findViewById(R.id.wv);
		TextView title = (TextView) findViewById(R.id.title);

		String extra = getIntent().getStringExtra("helpinfo");

		// A switch on a null String throws NullPointerException, so the screen must be started
		// with the extra; an unknown value leaves the title and the page empty.
		switch (extra) {

		case "ll_guize":
			title.setText("平台规则");
			info.loadUrl(IxrolixURL.PLATFORM_RULE);
			break;
		case "ll_xieyi":
			// This title text ends with a space.
			title.setText("用户协议 ");
			info.loadUrl(IxrolixURL.ARGEE);
			break;
		case "ll_zhidu":
			title.setText("会员制度");
			info.loadUrl(IxrolixURL.VIP_RULE);
			break;
		case "ll_jiedu":
			title.setText("法律解读");
			info.loadUrl(IxrolixURL.LEGAL_INTERPRETATION);
			break;
		case "ll_baozhengjin":
			title.setText("违章处理");
			info.loadUrl(IxrolixURL.ILLEGAL_DISPOSAL);
			break;
		case "ll_wenti":
			title.setText("常见问题");
			info.loadUrl(IxrolixURL.COMMON_PROBLEM);
			break;
		default:
			break;
		}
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
		this.finish();
	}
}
