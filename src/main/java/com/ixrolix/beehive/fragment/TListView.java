/*
 * A ListView with a pull-down header driven by its own touch handling and a clickable footer; each
 * is added only for the pull modes that use it. Pulling past the header height starts a
 * RefreshLoadTask. The static helpers let that task and the footer click listener change state and
 * mode, and the reset helpers post their view changes to the UI thread.
 */
package com.ixrolix.beehive.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.AlphaAnimatorListener;
import unnamed.RefreshLoadTask;
import unnamed.TListViewClickListener;

/**
 * 下拉刷新、点击底部加载更多的列表。刷新和加载在后台线程里调用 onTListViewListener，
 * 之后的界面复位都转到主线程。
 * 头部状态 state：1 完成，2 下拉中，3 松开刷新，4 刷新中；底部 mode：2 可加载，6 加载中。
 */
public class TListView extends ListView {
	private static final String LOG_TAG = TListView.class.getSimpleName();

	/** 刷新与加载更多，在后台线程调用 */
	public interface onTListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/** 可用的拉动方式 */
	public enum PULL_MODE {
		BOTH_PULL, PULL_DOWN, PULL_UP, NONE_PULL
	}

	private final TextView headerText;
	private final LinearLayout header;
	private final LinearLayout footer;
	private final TextView footerText;
	private final ProgressBar footerProgress;
	private onTListViewListener listener;
	/**
	 * volatile so that a write made through the static setters on another thread is seen by
	 * onTouchEvent.
	 */
	private volatile int state = 1;
	private volatile int mode = 2;
	private PULL_MODE pullMode = PULL_MODE.NONE_PULL;
	private float downY = -1;
	private final int headerHeight;

	public TListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 60 dp in pixels; at density 2.0 this is 120.
		headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
		header = new LinearLayout(context);
		header.setGravity(Gravity.CENTER);
		headerText = new TextView(context);
		header.addView(headerText);
		footer = new LinearLayout(context);
		footer.setGravity(Gravity.CENTER);
		footerProgress = new ProgressBar(context);
		footerProgress.setVisibility(View.INVISIBLE);
		footerText = new TextView(context);
		footer.addView(footerProgress);
		footer.addView(footerText);
		footer.setOnClickListener(new TListViewClickListener(this));
		// Starts with the header collapsed and the idle text. The header only enters the list once
		// setTListViewMode adds it, because pullMode starts as NONE_PULL.
		showHeader(0);
		footerText.setText("查看更多");
	}

	public void setTListViewMode(PULL_MODE pullMode) {
		// Returning early keeps the same header or footer from being added twice.
		if (this.pullMode == pullMode)
			return;
		removeHeaderView(header);
		removeFooterView(footer);
		this.pullMode = pullMode;
		if (pullMode == PULL_MODE.BOTH_PULL || pullMode == PULL_MODE.PULL_DOWN)
			addHeaderView(header, null, false);
		if (pullMode == PULL_MODE.BOTH_PULL || pullMode == PULL_MODE.PULL_UP)
			addFooterView(footer, null, false);
	}

	public void setOnTListViewListener(onTListViewListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean pullDown = pullMode == PULL_MODE.BOTH_PULL || pullMode == PULL_MODE.PULL_DOWN;
		// While refreshing (state 4), pull gestures are ignored, but events still reach the
		// ListView so it can scroll.
		if (pullDown && state != 4) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A pull counts only when it starts with the first row on screen; -1 turns off the
				// move branch.
				downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
				break;
			case MotionEvent.ACTION_MOVE:
				if (downY >= 0 && ev.getY() > downY) {
					// Half the finger travel: moving 300 px with a 120 px header gives pulled 150,
					// which exceeds the header height, so state becomes 3.
					int pulled = (int) ((ev.getY() - downY) / 2);
					state = pulled > headerHeight ? 3 : 2;
					showHeader(pulled);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (state == 3) {
					state = 4;
					showHeader(headerHeight);
					// The header stays fully shown during the refresh until resetHeader collapses
					// it.
					new RefreshLoadTask(this, 1, listener).execute();
				} else if (state == 2) {
					state = 1;
					showHeader(0);
				}
				downY = -1;
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	private void showHeader(int height) {
		// The top padding is height minus headerHeight: 0 hides the header fully, headerHeight
		// shows it fully, and larger values stretch it.
		header.setPadding(0, height - headerHeight, 0, 0);
		headerText.setText(state == 4 ? "正在刷新......" : state == 3 ? "松开刷新" : "下拉刷新");
	}

	public static void setState(TListView t, int state) {
		t.state = state;
	}

	/**
	 * Posted so it can be called off the UI thread. The text comes from state when the runnable
	 * runs, so set state before calling this.
	 */
	public static void resetHeader(final TListView t) {
		t.post(new Runnable() {
			@Override
			public void run() {
				t.showHeader(0);
			}
		});
	}

	public static void setMode(TListView t, int mode) {
		t.mode = mode;
	}

	public static int getMode(TListView t) {
		return t.mode;
	}

	/**
	 * Restores the idle footer and fades its text in from 0 to 1 through AlphaAnimatorListener.
	 */
	public static void resetFooter(final TListView t) {
		t.post(new Runnable() {
			@Override
			public void run() {
				t.footerProgress.setVisibility(View.INVISIBLE);
				t.footerText.setText("查看更多");
				ValueAnimator fade = ValueAnimator.ofFloat(0f, 1f);
				fade.addUpdateListener(new AlphaAnimatorListener(t, t.footerText));
				fade.start();
			}
		});
	}

	public static TextView getFooterText(TListView t) {
		return t.footerText;
	}

	public static View getFooterProgress(TListView t) {
		return t.footerProgress;
	}

	public static onTListViewListener getListener(TListView t) {
		return t.listener;
	}

	public static String getLogTag(TListView t) {
		return LOG_TAG;
	}
}
