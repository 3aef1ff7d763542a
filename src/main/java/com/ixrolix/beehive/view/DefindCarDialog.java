/*
 * BaseDialog subclass with no behaviour of its own; the constructor only passes the theme and
 * listener through.
 */
package com.ixrolix.beehive.view;

import android.content.Context;

/**
 * 附近没有车时的提示框（可打开附近车辆列表）
 */
public class DefindCarDialog extends BaseDialog {

	public DefindCarDialog(Context context, int theme, NoticeDialogListener listener) {
		super(context, theme, listener);
	}
}
