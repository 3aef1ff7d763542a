/*
 * Sets the home screen's photo image to an up arrow when the sliding drawer closes;
 * DrawerOpenedListener sets the down arrow when it opens.
 */
package unnamed;

import android.widget.SlidingDrawer;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.ui.HomeActivity;

public class DrawerClosedListener implements SlidingDrawer.OnDrawerCloseListener {
	final HomeActivity activity;
	
	public DrawerClosedListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDrawerClosed() {
		HomeActivity.getPhotoImage(activity).setImageResource(R.drawable.arrow_up);
	}
	
}
