/*
 * Click listener for the CertStepA screen whose onClick does nothing, so a click on its view has
 * no effect.
 */
package unnamed;

import android.view.View;

import com.ixrolix.beehive.pay.CertStepA;

public class CertStepABlankClickListener implements View.OnClickListener {

    final CertStepA activity;

    public CertStepABlankClickListener(CertStepA activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
