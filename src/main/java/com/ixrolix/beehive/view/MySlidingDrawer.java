/*
 * SlidingDrawer that narrows which touches it intercepts. Touches on a visible view listed in
 * touchableIds are left to that view. When handleId is set, touches outside that view are not
 * intercepted either. Hit tests move the event position into screen coordinates and compare it
 * with each view's on-screen bounds.
 */
package com.ixrolix.beehive.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SlidingDrawer;

/**
 * 抽屉：只有把手里 handleId 那一块可以拖动，touchableIds 里的控件自己接收点击。
 */
@SuppressWarnings("deprecation")
public class MySlidingDrawer extends SlidingDrawer {
	/**
	 * 0 means the handle area is not restricted.
	 */
	private int handleId;
	private int[] touchableIds;

	public MySlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setHandleId(int handleId) {
		this.handleId = handleId;
	}

	public void setTouchableIds(int[] touchableIds) {
		this.touchableIds = touchableIds;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (touchableIds != null) {
			for (int id : touchableIds) {
				// Checked before the handle test, so a touchable view inside the handle still
				// receives its own touch.
				if (contains(findViewById(id), event))
					return false;
			}
		}
		if (handleId != 0) {
			View handle = findViewById(handleId);
			// If no view has handleId, the restriction is skipped.
			if (handle != null && !contains(handle, event))
				return false;
		}
		return super.onInterceptTouchEvent(event);
	}

	private boolean contains(View view, MotionEvent event) {
		if (view == null || view.getVisibility() != View.VISIBLE)
			return false;
		int[] drawer = new int[2];
		int[] child = new int[2];
		getLocationOnScreen(drawer);
		view.getLocationOnScreen(child);
		Rect rect = new Rect(child[0], child[1], child[0] + view.getWidth(), child[1] + view.getHeight());
		// Event coordinates are relative to the drawer, so adding the drawer's screen origin
		// matches the child's space, e.g. drawer at (0,400) with a touch at (10,20) gives
		// (10,420).
		return rect.contains(drawer[0] + (int) event.getX(), drawer[1] + (int) event.getY());
	}
}
