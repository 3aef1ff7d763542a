/*
 * Fragment with no layout of its own that builds an action-sheet view in code and attaches it to
 * the activity's decor view, so it covers the whole window. A Builder writes the private fields,
 * and show() adds the fragment through the stored FragmentManager. onCreateView builds and
 * attaches the overlay. dismiss() removes the fragment, whose onDestroyView detaches the overlay
 * and reports onDismiss. The dismissed flag stops repeated shows and dismisses, and isCancel
 * records whether an item button led to the dismissal.
 */
package com.ixrolix.beehive.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 仿 iOS 的底部操作菜单：可选的标题、若干按钮和「取消」，盖在当前窗口上。
 * 按钮从 1 开始编号交给 ActionSheetListener.onOtherButtonClick。
 */
public class ActionSheet extends Fragment implements View.OnClickListener {
	/**
	 * Id of the cancel button; item i (zero-based) gets 101 + i, so subtracting this constant
	 * gives the 1-based index.
	 */
	private static final int CANCEL_BUTTON_ID = 100;

	/** 菜单的回调：index 从 1 开始 */
	public interface ActionSheetListener {
		void onDismiss(ActionSheet actionSheet, boolean isCancel);

		void onOtherButtonClick(ActionSheet actionSheet, int index);
	}

	private FragmentManager fragmentManager;
	private String cancelTitle;
	private String topTitle;
	private String[] otherTitles;
	private int itemColor = Color.BLACK;
	private boolean cancelableOnTouchOutside;
	private ActionSheetListener listener;
	private FrameLayout sheetView;
	/**
	 * Starts true so the first show() goes through.
	 */
	private boolean dismissed = true;
	/**
	 * Only an item click sets this false; the cancel button and outside taps leave it true.
	 */
	private boolean isCancel = true;

	public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
		return new Builder(context, fragmentManager);
	}

	public void show() {
		// A show() while the sheet is already up does nothing.
		if (!dismissed)
			return;
		dismissed = false;
		FragmentTransaction ft = fragmentManager.beginTransaction();
		// Added with no container; onCreateView places the overlay itself.
		ft.add(this, "actionSheet");
		ft.commit();
	}

	public void dismiss() {
		if (dismissed)
			return;
		dismissed = true;
		// commit() runs later, so onDestroyView and the listener's onDismiss come after this
		// returns.
		fragmentManager.beginTransaction().remove(this).commit();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Context context = getActivity();
		sheetView = new FrameLayout(context);
		// Semi-transparent black backdrop; being clickable it takes touches away from the views
		// beneath, but it dismisses only when cancelableOnTouchOutside is set.
		sheetView.setBackgroundColor(0x88000000);
		sheetView.setClickable(true);
		sheetView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cancelableOnTouchOutside)
					dismiss();
			}
		});
		LinearLayout panel = new LinearLayout(context);
		panel.setOrientation(LinearLayout.VERTICAL);
		panel.setBackgroundColor(Color.WHITE);
		// A clickable panel consumes taps on its blank areas, so they never reach the backdrop's
		// dismiss handler.
		panel.setClickable(true);
		if (topTitle != null) {
			TextView top = new TextView(context);
			top.setText(topTitle);
			top.setGravity(Gravity.CENTER);
			top.setPadding(20, 30, 20, 30);
			panel.addView(top);
		}
		if (otherTitles != null) {
			for (int i = 0; i < otherTitles.length; i++) {
				Button button = new Button(context);
				// E.g. three titles get ids 101, 102 and 103.
				button.setId(CANCEL_BUTTON_ID + i + 1);
				button.setText(otherTitles[i]);
				button.setTextColor(itemColor);
				button.setOnClickListener(this);
				panel.addView(button);
			}
		}
		Button cancel = new Button(context);
		cancel.setId(CANCEL_BUTTON_ID);
		cancel.setText(cancelTitle);
		cancel.setOnClickListener(this);
		panel.addView(cancel);
		sheetView.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		((ViewGroup) getActivity().getWindow().getDecorView()).addView(sheetView);
		// The visible UI is already attached to the decor view; the view returned here plays no
		// part in it.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		((ViewGroup) getActivity().getWindow().getDecorView()).removeView(sheetView);
		// Runs after the overlay is removed, once per dismissal.
		if (listener != null)
			listener.onDismiss(this, isCancel);
		super.onDestroyView();
	}

	@Override
	public void onClick(View v) {
		// E.g. id 102 reaches the listener as index 2.
		if (v.getId() != CANCEL_BUTTON_ID) {
			// Must be set before dismiss(), because onDismiss reads it later, in onDestroyView.
			isCancel = false;
			if (listener != null)
				listener.onOtherButtonClick(this, v.getId() - CANCEL_BUTTON_ID);
		}
		// Every button click closes the sheet, including cancel.
		dismiss();
	}

	public static class Builder {
		/**
		 * The fragment is created up front and its fields are written directly by the setters.
		 */
		private final ActionSheet sheet = new ActionSheet();

		Builder(Context context, FragmentManager fragmentManager) {
			sheet.fragmentManager = fragmentManager;
		}

		public Builder setCancelButtonTitle(String title) {
			sheet.cancelTitle = title;
			return this;
		}

		public Builder setTopButtonTitle(String title) {
			sheet.topTitle = title;
			return this;
		}

		public Builder setOtherButtonTitles(String... titles) {
			sheet.otherTitles = titles;
			return this;
		}

		public Builder setItemButtonColor(int color) {
			sheet.itemColor = color;
			return this;
		}

		public Builder setCancelableOnTouchOutside(boolean cancelable) {
			sheet.cancelableOnTouchOutside = cancelable;
			return this;
		}

		public Builder setListener(ActionSheetListener listener) {
			sheet.listener = listener;
			return this;
		}

		/**
		 * Returns the sheet so the caller can dismiss it later.
		 */
		public ActionSheet show() {
			sheet.show();
			return sheet;
		}
	}
}
