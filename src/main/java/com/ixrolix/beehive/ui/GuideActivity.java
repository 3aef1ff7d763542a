/*
 * First-run guide built from two ViewPager pages: a full image, and an inflated page with a start
 * button. The page views and the "config" preferences are kept in fields and exposed through
 * static getters. This lets GuidePagerAdapter and the two click listeners, built with only the
 * activity, reach them.
 */
package com.ixrolix.beehive.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixrolix.beehive.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.GuideFinishClickListener;
import unnamed.GuidePagerAdapter;
import unnamed.GuideToHomeClickListener;

/** Title:GuideActivtiy
 *  Description:引导类Activity
 *  
 */
public class GuideActivity extends Activity {

	public static final String tag = "GuideActivity";

	private SharedPreferences prefs;

	private ViewPager pager;
	private List<View> pages;
	private int currentIndex = 0;
	private int lastIndex = 0;
	private RelativeLayout layout;

	private ImageButton startButton;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_guide);

		// The private "config" preferences file, exposed to the listeners through getPrefs.
		prefs = getSharedPreferences("config", Context.MODE_PRIVATE);

		layout = (RelativeLayout) findViewById(R.id.mian);

		pager = (ViewPager) findViewById(R.id.pager);
		// Listener on the pager itself, separate from the start button's listener.
		pager.setOnClickListener(new GuideToHomeClickListener(this));

		View firstPage = new ImageView(getApplicationContext());
		firstPage.setBackgroundResource(R.drawable.guide_1);
		View secondPage = View.inflate(getApplicationContext(),
				R.layout.guide_page_two, null);
		startButton = (ImageButton) secondPage.findViewById(R.id.btn_start);
		startButton.setOnClickListener(new GuideFinishClickListener(this));

		// The order of adding sets the page order: index 0 is the image and index 1 holds the
		// start button.
		pages = new ArrayList<View>();
		pages.add(firstPage);
		pages.add(secondPage);

		// The adapter is set only after pages is filled.
		pager.setAdapter(new GuidePagerAdapter(this));
	}

	public static List getPages(GuideActivity activity) {
		return activity.pages;
	}

	public static SharedPreferences getPrefs(GuideActivity activity) {
		return activity.prefs;
	}
}
