/*
 * Keeps the deposit screen's Alipay and WeChat checkboxes exclusive from the Alipay side. Checking
 * Alipay unchecks WeChat, while unchecking Alipay leaves WeChat as it is.
 */
package unnamed;

import android.widget.CompoundButton;

import com.ixrolix.beehive.pay.PayDepositActivity;

public class PayDepositAlipayCheckListener implements CompoundButton.OnCheckedChangeListener {

    final PayDepositActivity activity;

    public PayDepositAlipayCheckListener(PayDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // Setting a box to the state it already has fires no change event, so these calls do
            // not loop back into this listener.
            PayDepositActivity.getAlipayCheckBox(activity).setChecked(true);
            PayDepositActivity.getWxCheckBox(activity).setChecked(false);
        } else {
            PayDepositActivity.getAlipayCheckBox(activity).setChecked(false);
        }
    }
}
