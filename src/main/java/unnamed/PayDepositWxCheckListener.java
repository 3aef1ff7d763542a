/*
 * Keeps the deposit screen's Alipay and WeChat checkboxes exclusive from the WeChat side. Checking
 * WeChat unchecks Alipay, while unchecking WeChat leaves Alipay as it is.
 */
package unnamed;

import android.widget.CompoundButton;

import com.ixrolix.beehive.pay.PayDepositActivity;

public class PayDepositWxCheckListener implements CompoundButton.OnCheckedChangeListener {

    final PayDepositActivity activity;

    public PayDepositWxCheckListener(PayDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // Setting a box to the state it already has fires no change event, so these calls do
            // not loop back into this listener.
            PayDepositActivity.getAlipayCheckBox(activity).setChecked(false);
            PayDepositActivity.getWxCheckBox(activity).setChecked(true);
        } else {
            PayDepositActivity.getWxCheckBox(activity).setChecked(false);
        }
    }
}
