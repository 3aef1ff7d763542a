/*
 * Click handler for the third of three fault option check boxes. Unchecking box three leaves boxes
 * one and two as they are, so all three can end up unchecked.
 */
package unnamed;

import android.view.View;

import com.ixrolix.beehive.ui.FaultReportingActivity;

public class FaultOptionThreeClickListener implements View.OnClickListener
{
	@Override
	public void onClick(View view) {
		// checking this option unchecks the other two
		if (FaultReportingActivity.getOptionBoxThree(activity).isChecked()) {
			// The negation of box three is always false here, because this branch runs only while
			// box three is checked.
			FaultReportingActivity.getOptionBoxOne(activity).setChecked(!FaultReportingActivity.getOptionBoxThree(activity).isChecked());
			FaultReportingActivity.getOptionBoxTwo(activity).setChecked(!FaultReportingActivity.getOptionBoxThree(activity).isChecked());
		}

	}

	final FaultReportingActivity activity;

    public FaultOptionThreeClickListener(FaultReportingActivity activity) {
        this.activity = activity;
    }
}
