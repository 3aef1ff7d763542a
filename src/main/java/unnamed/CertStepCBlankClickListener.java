/*
 * Click listener for the CertStepC screen whose onClick does nothing, so a click on its view has
 * no effect.
 */
package unnamed;

import android.view.View;

import com.ixrolix.beehive.pay.CertStepC;

public class CertStepCBlankClickListener implements View.OnClickListener {

    final CertStepC activity;

    public CertStepCBlankClickListener(CertStepC activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
