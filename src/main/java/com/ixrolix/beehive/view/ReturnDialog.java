/*
 * BaseDialog subclass that adds nothing; the constructor passes the theme and listener through.
 */
package com.ixrolix.beehive.view;

import android.content.Context;

/**
 * 不在还车点时的提示框（可打开附近停车场列表）
 */
public class ReturnDialog extends BaseDialog {

	public ReturnDialog(Context context, int theme, NoticeDialogListener listener) {
		super(context, theme, listener);
	}
}
