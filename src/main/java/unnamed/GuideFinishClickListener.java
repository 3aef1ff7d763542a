/*
 * Final guide button: it opens HomeActivity, stores is_first as true in the guide's preferences,
 * and finishes the guide so that back does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixrolix.beehive.ui.GuideActivity;
import com.ixrolix.beehive.ui.HomeActivity;

public class GuideFinishClickListener implements View.OnClickListener
{

    public GuideFinishClickListener(GuideActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        GuideActivity.getPrefs(activity).edit().putBoolean("is_first", true).commit();
        activity.finish();
    }

    final GuideActivity activity;
}
