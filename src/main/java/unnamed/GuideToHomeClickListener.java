/*
 * Skip button of the guide: it opens HomeActivity and finishes the guide. Unlike
 * GuideFinishClickListener, it writes no is_first preference.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixrolix.beehive.ui.GuideActivity;
import com.ixrolix.beehive.ui.HomeActivity;

public class GuideToHomeClickListener implements View.OnClickListener
{

    public GuideToHomeClickListener(GuideActivity activity)
    {
        this.activity = activity;
    }

	@Override
	public void onClick(View v)
    {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }

	final GuideActivity activity;
}
