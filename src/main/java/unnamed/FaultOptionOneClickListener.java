/*
 * Click handler for the first of three fault option check boxes. Unchecking box one leaves boxes
 * two and three as they are, so all three can end up unchecked.
 */
package unnamed;

import android.view.View;

import com.ixrolix.beehive.ui.FaultReportingActivity;

public class FaultOptionOneClickListener implements View.OnClickListener
{
	final FaultReportingActivity activity;

    public FaultOptionOneClickListener(FaultReportingActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		// checking this option unchecks the other two
		if (FaultReportingActivity.getOptionBoxOne(activity).isChecked()) {
			// The negation of box one is always false here, because this branch runs only while
			// box one is checked.
			FaultReportingActivity.getOptionBoxTwo(activity).setChecked(!FaultReportingActivity.getOptionBoxOne(activity).isChecked());
			FaultReportingActivity.getOptionBoxThree(activity).setChecked(!FaultReportingActivity.getOptionBoxOne(activity).isChecked());
		}
	}

}
