package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for jfeinstein10's SlidingMenu (not served by Maven Central): a menu lies behind the
 * content, and opening it slides the content aside so that the menu shows, leaving the behind
 * offset of the content in view. The behind view is drawn through the CanvasTransformer, faded
 * and scrolled as far as the menu is open; the content casts the shadow on the menu. Opening and
 * closing are immediate.
 */
public class SlidingMenu extends FrameLayout {
	public static final int SLIDING_WINDOW = 0;
	public static final int SLIDING_CONTENT = 1;
	private static final int TOUCHMODE_MARGIN = 0;
	private static final int TOUCHMODE_FULLSCREEN = 1;
	private static final int TOUCHMODE_NONE = 2;

	/** Draws the menu as it opens: percentOpen runs from 0 (closed) to 1 (open). */
	public interface CanvasTransformer {
		void transformCanvas(Canvas canvas, float percentOpen);
	}

	private final Behind behind;
	private final FrameLayout above;
	private CanvasTransformer transformer;
	private Drawable shadow;
	private int shadowWidth;
	private int behindOffset;
	private float fadeDegree;
	private float scrollScale = 0.33f;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	private float percentOpen;
	private float downX;

	public SlidingMenu(Context context) {
		super(context);
		behind = new Behind(context);
		above = new FrameLayout(context) {
			@Override
			protected void dispatchDraw(Canvas canvas) {
				super.dispatchDraw(canvas);
				if (shadow != null && percentOpen > 0) {
					shadow.setBounds(-shadowWidth, 0, 0, getHeight());
					shadow.draw(canvas);
				}
			}
		};
		above.setClipChildren(false);
		setClipChildren(false);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		behind.setVisibility(View.INVISIBLE);
	}

	/** Puts the menu around the activity's window (with its action bar) or only its content. */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup parent = slideStyle == SLIDING_WINDOW ? (ViewGroup) activity.getWindow().getDecorView()
				: (ViewGroup) activity.findViewById(android.R.id.content);
		View content = parent.getChildAt(0);
		if (content == null)
			return;
		parent.removeView(content);
		setContent(content);
		parent.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	private void setContent(View view) {
		above.removeAllViews();
		above.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View view) {
		behind.removeAllViews();
		behind.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public View getMenu() {
		return behind.getChildCount() > 0 ? behind.getChildAt(0) : null;
	}

	public void toggle() {
		if (isMenuShowing())
			showContent();
		else
			showMenu();
	}

	private void showMenu() {
		setPercentOpen(1);
	}

	private void showContent() {
		setPercentOpen(0);
	}

	public boolean isMenuShowing() {
		return percentOpen == 1;
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
		invalidate();
	}

	public void setShadowDrawable(int resId) {
		shadow = getResources().getDrawable(resId);
		invalidate();
	}

	/** How much of the content stays in view when the menu is open. */
	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		layoutMenu();
	}

	/** How dark the closed part of the menu is drawn, 0 to 1. */
	public void setFadeDegree(float degree) {
		if (degree < 0 || degree > 1)
			throw new IllegalStateException("The BehindFadeDegree must be between 0.0f and 1.0f");
		fadeDegree = degree;
	}

	public void setTouchModeAbove(int mode) {
		if (mode != TOUCHMODE_MARGIN && mode != TOUCHMODE_FULLSCREEN && mode != TOUCHMODE_NONE)
			throw new IllegalStateException("TouchMode must be set to either TOUCHMODE_FULLSCREEN or TOUCHMODE_MARGIN or TOUCHMODE_NONE.");
		touchModeAbove = mode;
	}

	/** How far the menu moves for each pixel the content moves, 0 (still) to 1. */
	public void setBehindScrollScale(float scale) {
		if (scale < 0 || scale > 1)
			throw new IllegalStateException("ScrollScale must be between 0 and 1");
		scrollScale = scale;
	}

	public void setBehindCanvasTransformer(CanvasTransformer transformer) {
		this.transformer = transformer;
	}

	private int menuWidth() {
		return Math.max(0, getWidth() - behindOffset);
	}

	private void setPercentOpen(float percent) {
		percentOpen = percent;
		behind.setVisibility(percent > 0 ? View.VISIBLE : View.INVISIBLE);
		above.setTranslationX(percent * menuWidth());
		behind.setTranslationX(-(1 - percent) * menuWidth() * scrollScale);
		behind.invalidate();
		above.invalidate();
	}

	private void layoutMenu() {
		behind.setPadding(0, 0, behindOffset, 0);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		setPercentOpen(percentOpen);
	}

	/** A tap on the content while the menu is open closes it; a swipe opens or closes it as the touch mode allows. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN)
			downX = ev.getX();
		return isMenuShowing() && ev.getX() >= menuWidth();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP && touchModeAbove != TOUCHMODE_NONE) {
			float dx = ev.getX() - downX;
			boolean fromEdge = touchModeAbove == TOUCHMODE_FULLSCREEN || downX < getWidth() / 10f;
			if (!isMenuShowing() && fromEdge && dx > getWidth() / 4f) {
				showMenu();
				return true;
			}
			if (isMenuShowing() && dx < -getWidth() / 4f) {
				showContent();
				return true;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (isMenuShowing() && ev.getAction() == MotionEvent.ACTION_UP && ev.getX() >= menuWidth()) {
			showContent();
			return true;
		}
		return isMenuShowing();
	}

	/** The menu's frame: drawn through the transformer and faded as far as it is closed. */
	private class Behind extends FrameLayout {
		Behind(Context context) {
			super(context);
		}

		@Override
		protected void dispatchDraw(Canvas canvas) {
			if (transformer != null) {
				canvas.save();
				transformer.transformCanvas(canvas, percentOpen);
				super.dispatchDraw(canvas);
				canvas.restore();
			} else {
				super.dispatchDraw(canvas);
			}
			int alpha = (int) (fadeDegree * 255 * (1 - percentOpen));
			if (alpha > 0)
				canvas.drawColor(Color.argb(alpha, 0, 0, 0));
		}
	}
}
