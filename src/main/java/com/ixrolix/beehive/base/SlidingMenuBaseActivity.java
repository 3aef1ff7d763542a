/*
 * Sliding-menu activity base that sets the title from the constructor's resource id and puts a
 * MenuFragment in the behind view. It also sets the menu's shadow, offset and fade, then hides the
 * action bar.
 */
package com.ixrolix.beehive.base;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.fragment.MenuFragment;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

public class SlidingMenuBaseActivity extends SlidingFragmentActivity {
	protected MenuFragment mFrag;
	private int titleResId;

	public SlidingMenuBaseActivity(int titleResId) {
		this.titleResId = titleResId;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(titleResId);
		setBehindContentView(R.layout.menu_frame);

		// On a fresh start the menu fragment is added. After a restore the fragment manager has
		// already recreated it, so it is only looked up, which avoids a second copy.
		if (savedInstanceState == null) {
			FragmentTransaction fragmentTransaction = getSupportFragmentManager()
					.beginTransaction();
			this.mFrag = new MenuFragment();
			fragmentTransaction.replace(R.id.menu_frame, this.mFrag);
			fragmentTransaction.commit();
		}
		else{
			mFrag = (MenuFragment) getSupportFragmentManager()
					.findFragmentById(R.id.menu_frame);
		}
		
		
		SlidingMenu menu = getSlidingMenu();
		menu.setShadowWidthRes(R.dimen.shadow_width);
		menu.setShadowDrawable(R.drawable.shadow);
		menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		menu.setFadeDegree(0.35F);
		menu.setTouchModeAbove(2);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().hide();
		
	}
}
