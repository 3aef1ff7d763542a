/*
 * Pager adapter over the guide activity's prebuilt list of page views. Each page's key object is
 * the view itself, so instantiateItem adds that view to the pager and returns it, and destroyItem
 * removes it again. Because key and view are the same object, isViewFromObject can compare them by
 * identity.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.ixrolix.beehive.ui.GuideActivity;

public class GuidePagerAdapter extends PagerAdapter {

    final GuideActivity activity;

    public GuidePagerAdapter(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        Log.i("GuideActivity", "destroyItem position=" + position);
        ((ViewPager) viewGroup).removeView((View) obj);
    }
    @Override
    public int getCount() {
        // The count follows the list size on every call, so a change to the list must be followed
        // by notifyDataSetChanged.
        return GuideActivity.getPages(activity).size();
    }
    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        ((ViewPager) viewGroup).addView((View) GuideActivity.getPages(activity).get(position));
        // The returned key is the same view that was just added, which is what isViewFromObject
        // relies on.
        Log.i("GuideActivity", "instantiateItem position=" + position);
        return GuideActivity.getPages(activity).get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
