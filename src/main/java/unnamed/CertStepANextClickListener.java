/*
 * On click, opens the CertStepC screen and then finishes CertStepA, so pressing Back from
 * CertStepC does not return to step A.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixrolix.beehive.pay.CertStepA;
import com.ixrolix.beehive.pay.CertStepC;

public class CertStepANextClickListener implements View.OnClickListener {

    final CertStepA activity;

    public CertStepANextClickListener(CertStepA activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, CertStepC.class));
        activity.finish();
    }
}
