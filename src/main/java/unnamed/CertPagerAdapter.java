/*
 * Pages a ViewPager through the list of views that CertCD.getPageViews returns for the owner. Each
 * page view is added to the pager when it is instantiated and removed when it is destroyed.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.ixrolix.beehive.pay.CertCD;

public class CertPagerAdapter extends PagerAdapter {
	final CertCD owner;

	public CertPagerAdapter(CertCD owner) {
		this.owner = owner;
	}

	@Override
	public void destroyItem(ViewGroup viewGroup, int n, Object object) {
		((ViewPager)viewGroup).removeView((View)object);
	}

	@Override
	public int getCount() {
		return CertCD.getPageViews(this.owner).size();
	}

	@Override
	public Object instantiateItem(ViewGroup viewGroup, int n) {
		((ViewPager)viewGroup).addView((View)CertCD.getPageViews(this.owner).get(n));
		// The view itself is the page key, which is why isViewFromObject compares by identity.
		return CertCD.getPageViews(this.owner).get(n);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
