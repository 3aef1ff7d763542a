/*
 * Sets the home screen's photo image to a down arrow once the sliding drawer opens, the
 * counterpart to the up arrow that DrawerClosedListener sets on close.
 */
package unnamed;

import android.widget.SlidingDrawer;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.ui.HomeActivity;

public class DrawerOpenedListener implements SlidingDrawer.OnDrawerOpenListener {
	final HomeActivity activity;
	
	public DrawerOpenedListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDrawerOpened() {
		HomeActivity.getPhotoImage(activity).setImageResource(R.drawable.arrow_down);
	}
	
}
