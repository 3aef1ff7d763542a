/*
 * Pager adapter that shows CertDL's page views directly. Each page object is the View itself,
 * which is added to the pager on instantiate and removed on destroy. The count is taken from the
 * same list.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.ixrolix.beehive.pay.CertDL;

public class ViewPagerAdapter extends PagerAdapter {

    final CertDL certDl;

    public ViewPagerAdapter(CertDL certDl) {
        this.certDl = certDl;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        // The count is read live from the list, so when the list changes, notifyDataSetChanged
        // must be called for the pager to notice.
        return  CertDL.getPageViews(certDl).size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager)container).addView(CertDL.getPageViews(certDl).get(position));
        return  CertDL.getPageViews(certDl).get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity comparison works here because instantiateItem returns the very View it
        // added.
        return view == object;
    }

}
