/*
 * The constructor builds a zero-height header and a text footer in code. onTouchEvent tracks the
 * raw Y between moves and turns each damped step into header height at the top or footer pull at
 * the bottom. On release it decides whether to start a refresh or a load. While refreshing or
 * loadingMore is set, that action cannot start again, so the owner must call stopRefresh or
 * stopLoadMore once data arrives.
 */
package com.ixrolix.beehive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可下拉刷新、加载更多的 ExpandableListView。在列表顶部下拉超过 refreshHeight 松手即刷新；
 * 点击底部，或在底部上拉超过同样距离松手，即加载更多。数据回来后由 stopRefresh / stopLoadMore 收起。
 */
public class XExpendableListView extends ExpandableListView {
	// 拉动的阻尼
	private static final float OFFSET_RADIO = 1.8f;

	private final int refreshHeight;
	private final LinearLayout header;
	private final TextView headerHint;
	private final TextView headerTime;
	private final TextView footer;
	private XExpendableListView$IXListViewListener listener;
	/**
	 * -1 means no drag is being tracked; each release resets it.
	 */
	private float lastY = -1;
	private int headerHeight;
	/**
	 * Upward drag at the bottom accumulated in pixels; reset to 0 on each release.
	 */
	private int footerPull;
	private boolean pullLoadEnable;
	private boolean refreshing;
	private boolean loadingMore;

	public XExpendableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 60dp in pixels, e.g. 120 at density 2.0; it is both the release threshold and the height
		// the header holds while refreshing.
		refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
		header = new LinearLayout(context);
		header.setOrientation(LinearLayout.VERTICAL);
		header.setGravity(Gravity.CENTER);
		headerHint = new TextView(context);
		headerTime = new TextView(context);
		header.addView(headerHint);
		header.addView(headerTime);
		// Zero height keeps the header invisible until it is dragged.
		header.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addHeaderView(header);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setPadding(0, refreshHeight / 3, 0, refreshHeight / 3);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(footer);
		// The footer stays hidden until the owner enables load-more.
		setPullLoadEnable(false);
	}

	public void setXListViewListener(XExpendableListView$IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		footer.setVisibility(enable ? VISIBLE : GONE);
		footer.setText("查看更多");
	}

	public void setRefreshTime(String time) {
		headerTime.setText("上次更新：" + time);
	}

	public void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			setHeaderHeight(0);
		}
	}

	public void stopLoadMore() {
		if (loadingMore) {
			loadingMore = false;
			footer.setText("查看更多");
		}
	}

	private void setHeaderHeight(int height) {
		// Clamped so an upward drag can't make the height negative.
		headerHeight = Math.max(0, height);
		header.getLayoutParams().height = headerHeight;
		header.requestLayout();
		if (refreshing) {
			headerHint.setText("正在刷新...");
		} else {
			// The hint switches at the same threshold the release check uses.
			headerHint.setText(headerHeight > refreshHeight ? "松开刷新数据" : "下拉刷新");
		}
	}

	private void startLoadMore() {
		// Footer clicks and pull-ups both come through here, so nothing happens while loading is
		// disabled or already running.
		if (pullLoadEnable && !loadingMore) {
			loadingMore = true;
			footer.setText("正在加载...");
			if (listener != null)
				listener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// A MOVE with no prior DOWN starts tracking from here with a delta of 0.
			if (lastY == -1)
				lastY = ev.getRawY();
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header only grows while the first position is visible, and once it is partly
			// shown, upward moves shrink it again; the step is damped, e.g. a 90 px drag adds 50
			// px.
			if (!refreshing && getFirstVisiblePosition() == 0 && (headerHeight > 0 || deltaY > 0)) {
				// 顶部下拉：露出头部
				setHeaderHeight(headerHeight + (int) (deltaY / OFFSET_RADIO));
			} else if (pullLoadEnable && !loadingMore && getLastVisiblePosition() == getCount() - 1
					&& (footerPull > 0 || deltaY < 0)) {
				// 底部上拉
				footerPull = Math.max(0, footerPull - (int) (deltaY / OFFSET_RADIO));
				// deltaY is negative when dragging up, so the pull grows, e.g. a drag of -216 px
				// adds 120 px.
				footer.setText(footerPull > refreshHeight ? "松开载入更多" : "查看更多");
			}
			break;
		// Every action other than DOWN and MOVE, including UP and CANCEL, counts as a release.
		default:
			// 松手
			lastY = -1;
			// E.g. a header at 130 px with a threshold of 120 starts a refresh and settles at 120.
			if (!refreshing && headerHeight > refreshHeight) {
				refreshing = true;
				// refreshing is already true here, so the hint shows the refreshing text.
				setHeaderHeight(refreshHeight);
				if (listener != null)
					listener.onRefresh();
			} else if (!refreshing) {
				// Below the threshold the header jumps back to 0 with no animation.
				setHeaderHeight(0);
			}
			if (footerPull > refreshHeight) {
				startLoadMore();
			} else if (!loadingMore) {
				footer.setText("查看更多");
			}
			footerPull = 0;
			break;
		}
		// super still gets every event, so normal scrolling and clicks keep working.
		return super.onTouchEvent(ev);
	}
}
