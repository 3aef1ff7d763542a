/*
 * Shows the points rules page in the inherited title-and-web-page layout.
 */
package com.ixrolix.beehive.ui;

import com.ixrolix.beehive.utils.IxrolixURL;

/**
 * 积分规则，网页显示
 */
public class UserIntegralRuleActivity extends UserRuleActivity {

	@Override
	protected void initView() {
		showPage("积分规则", IxrolixURL.INTEGRAL_DESCRIPTION);
	}
}
