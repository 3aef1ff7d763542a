/*
 * On click, moves from the CertStepC screen to UserInfoOneActivity and finishes CertStepC, so
 * pressing Back from there does not return to the certification step.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixrolix.beehive.pay.CertStepC;
import com.ixrolix.beehive.ui.UserInfoOneActivity;

public class CertStepCNextClickListener implements View.OnClickListener {

    final CertStepC activity;

    public CertStepCNextClickListener(CertStepC activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, UserInfoOneActivity.class));
        activity.finish();
    }
}
