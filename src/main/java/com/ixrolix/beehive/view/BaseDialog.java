/*
 * Dialog that walks the whole view tree whenever content is set and sends clicks from every view
 * with an id to the one NoticeDialogListener given at construction. The stored content view is
 * later searched depth-first for the first ImageView that is not an ImageButton, which
 * setDialogImageView changes. Before any content is set the search finds nothing and the call has
 * no effect.
 */
package com.ixrolix.beehive.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * 带主题的对话框：内容里每个有 id 的控件被点击时都交给 NoticeDialogListener。
 */
public class BaseDialog extends Dialog {

	/** 对话框内控件的点击回调 */
	public interface NoticeDialogListener {
		void onClick(View view);
	}

	private final NoticeDialogListener listener;
	private View contentView;

	public BaseDialog(Context context, int theme, NoticeDialogListener listener) {
		super(context, theme);
		this.listener = listener;
	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflates without a parent and goes through the View overload, so layout-resource content
		// also gets its listeners.
		setContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		contentView = view;
		// Only views present now are wired; views added later get no listener.
		listen(view);
	}

	/** 对话框里的图片（第一个非按钮的 ImageView） */
	public void setDialogImageView(int resId) {
		ImageView imageView = findImage(contentView);
		if (imageView != null)
			imageView.setImageResource(resId);
	}

	private void listen(View view) {
		// Views without an id get no listener, but their children are still visited.
		if (view.getId() != View.NO_ID) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onClick(v);
				}
			});
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				listen(group.getChildAt(i));
		}
	}

	private static ImageView findImage(View view) {
		// ImageButton is a subclass of ImageView, so it is excluded explicitly; in the depth-first
		// pre-order search the first match wins.
		if (view instanceof ImageView && !(view instanceof ImageButton))
			return (ImageView) view;
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				ImageView found = findImage(group.getChildAt(i));
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
