package com.ixrolix.beehive.view;

import android.support.v4.app.Fragment;

/**
 * 底部弹出的选项菜单。这里只有押金界面实现的监听接口；菜单本身由使用它的界面补全。
 */
public class ActionSheet extends Fragment {

	public interface ActionSheetListener {
		void onDismiss(ActionSheet actionSheet, boolean isCancel);

		void onOtherButtonClick(ActionSheet actionSheet, int index);
	}
}
