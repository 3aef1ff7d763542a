package com.jeremyfeinstein.slidingmenu.lib.app;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Stand-in for SlidingMenu's SlidingFragmentActivity (the ActionBarSherlock flavour, not served by
 * Maven Central): a support-v4 FragmentActivity whose window gets a SlidingMenu once it is
 * created. The behind view holds the menu; findViewById also looks there, so fragments can be put
 * into the menu before it is on the window. getSupportActionBar() is the platform's action bar.
 */
public class SlidingFragmentActivity extends FragmentActivity {
	private SlidingMenu slidingMenu;
	private boolean slidingActionBarEnabled = true;
	private boolean attached;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slidingMenu = new SlidingMenu(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if (slidingMenu.getMenu() == null)
			throw new IllegalStateException("Both setBehindContentView must be called in onCreate in addition to setContentView.");
		slidingMenu.attachToActivity(this, slidingActionBarEnabled ? SlidingMenu.SLIDING_WINDOW : SlidingMenu.SLIDING_CONTENT);
		attached = true;
	}

	public void setBehindContentView(int layoutResID) {
		setBehindContentView(LayoutInflater.from(this).inflate(layoutResID, null));
	}

	public void setBehindContentView(View view) {
		slidingMenu.setMenu(view);
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	/** Whether the action bar slides with the content; to be set in onCreate. */
	public void setSlidingActionBarEnabled(boolean enabled) {
		if (attached)
			throw new IllegalStateException("enableSlidingActionBar must be called in onCreate.");
		slidingActionBarEnabled = enabled;
	}

	public void toggle() {
		slidingMenu.toggle();
	}

	public void showMenu() {
		slidingMenu.showMenu();
	}

	public void showContent() {
		slidingMenu.showContent();
	}

	public ActionBar getSupportActionBar() {
		return getActionBar();
	}

	@Override
	public View findViewById(int id) {
		View view = super.findViewById(id);
		if (view == null && slidingMenu != null)
			view = slidingMenu.findViewById(id);
		return view;
	}
}
