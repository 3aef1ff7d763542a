/*
 * Click handler for the second of three fault option check boxes. Unchecking box two leaves boxes
 * one and three as they are, so all three can end up unchecked.
 */
package unnamed;

import android.view.View;

import com.ixrolix.beehive.ui.FaultReportingActivity;

public class FaultOptionTwoClickListener implements View.OnClickListener
{

	@Override
	public void onClick(View view) {
		// checking this option unchecks the other two
		if (FaultReportingActivity.getOptionBoxTwo(activity).isChecked()) {
			// The negation of box two is always false here, because this branch runs only while
			// box two is checked.
			FaultReportingActivity.getOptionBoxOne(activity).setChecked(!FaultReportingActivity.getOptionBoxTwo(activity).isChecked());
			FaultReportingActivity.getOptionBoxThree(activity).setChecked(!FaultReportingActivity.getOptionBoxTwo(activity).isChecked());
		}
	}

	final FaultReportingActivity activity;

    public FaultOptionTwoClickListener(FaultReportingActivity activity) {
        this.activity = activity;
    }
}
