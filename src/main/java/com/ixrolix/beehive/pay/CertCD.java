/*
 * Shows a two-page swipe screen: an image first page and a second page inflated from
 * cert_cd_second, whose action label gets a close listener. onCreate fills pageViews with both
 * pages before it attaches the adapter, which is handed this activity, and getPageViews lets code
 * elsewhere read that list.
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

import unnamed.CertCDNoopClickListener;
import unnamed.CertCDCloseListener;
import unnamed.CertPagerAdapter;

public class CertCD extends Activity {
	private TextView actionLabel;
	private List<View> pageViews;
	private ViewPager pager;
	
	/**
	* 获取viewpage页
	*/
	public static List getPageViews(CertCD certCD) {
		return certCD.pageViews;
	}
	
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// It must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cert_cd);
		pager = (ViewPager)findViewById(R.id.cert_cd_pager);
		pager.setOnClickListener(new CertCDNoopClickListener(this));
		ImageView first = new ImageView(getApplicationContext());
		first.setBackgroundResource(R.drawable.credit_warrant_dl);
		View second = View.inflate(getApplicationContext(), R.layout.cert_cd_second, null);
		actionLabel = (TextView)second.findViewById(R.id.cert_cd_action);
		actionLabel.setOnClickListener(new CertCDCloseListener(this));
		pageViews = new ArrayList<View>();
		pageViews.add(first);
		pageViews.add(second);
		pager.setAdapter(new CertPagerAdapter(this));
	}
}
