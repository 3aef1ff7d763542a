/*
 * Builds a two-page swipe screen in the cert_cd layout: an image first page, and a second page
 * from cert_dl_second with two action texts. The first text gets a close listener and the second a
 * finish listener, each given this activity. The pager's adapter also receives this activity,
 * whose page list is reachable through getPageViews.
 */
package com.ixrolix.beehive.pay;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolix.beehive.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CertDLNoopClickListener;
import unnamed.CertDLCloseListener;
import unnamed.CertDLFinishListener;
import unnamed.ViewPagerAdapter;

public class CertDL extends Activity {
	private List<View> pageViews;
	private ViewPager pager;
	private TextView secondActionText;
	private TextView firstActionText;
	
	/**
	 * Returns the live list held by the activity, not a copy.
	 */
	public static List<View> getPageViews(CertDL certDL) {
		return certDL.pageViews;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// It must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Reuses the cert_cd layout and its pager id, so only the second page's layout differs
		// from CertCD.
		setContentView(R.layout.cert_cd);
		pager = (ViewPager)findViewById(R.id.cert_cd_pager);
		pager.setOnClickListener(new CertDLNoopClickListener(this));
		ImageView first = new ImageView(getApplicationContext());
		first.setBackgroundResource(R.drawable.credit_warrant_dl);
		View second = View.inflate(getApplicationContext(), R.layout.cert_dl_second, null);
		firstActionText = (TextView)second.findViewById(R.id.cert_dl_action_1st);
		secondActionText = (TextView)second.findViewById(R.id.cert_dl_action_2nd);
		firstActionText.setOnClickListener(new CertDLCloseListener(this));
		secondActionText.setOnClickListener(new CertDLFinishListener(this));
		// Both pages are added before the adapter is attached.
		pageViews = new ArrayList<View>();
		pageViews.add(first);
		pageViews.add(second);
		pager.setAdapter(new ViewPagerAdapter(this));
	}
}
