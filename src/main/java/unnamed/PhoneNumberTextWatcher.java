/*
 * Re-checks the registration inputs after every edit. It clears the countdown label. It marks the
 * code valid only when the code is exactly four characters. It marks the phone valid only when the
 * phone is eleven characters and resending is allowed, and it updates the verify button to match.
 * It ends by calling isRegisterReady.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.ui.RegistActivity;

/**
 * Inner class to watch phone number changes
 */
public class PhoneNumberTextWatcher implements TextWatcher {
    final RegistActivity activity;

    public PhoneNumberTextWatcher(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        RegistActivity.getCountdownLabel(activity).setText("");
        // 1.check code input
        String code = RegistActivity.getCodeField(activity).getText().toString();
        RegistActivity.setCodeValid(activity, code.length() == 4);
        // 2.check verify length and let verify button could click
        String phone = RegistActivity.getPhoneField(activity).getText().toString();

        // Both tests must pass. While canResend is false, even an 11-character number takes the
        // else branch, which disables the button and resets its text and background.
        if ((phone.length() == 11) && (RegistActivity.isCanResend(activity))) {
            RegistActivity.setPhoneValid(activity, true);
            RegistActivity.enableVerifyIfReady(activity);
        } else {
            RegistActivity.setPhoneValid(activity, false);
            RegistActivity.getVerifyButton(activity).setClickable(false); // gray
            RegistActivity.getVerifyButton(activity).setText("验证");
            RegistActivity.getVerifyButton(activity).setBackgroundResource(R.drawable.get_dynamic_pws_unable);
        }
        // 3.could click
        RegistActivity.isRegisterReady(activity);
    }

    /**
     * Only afterTextChanged acts; the other two callbacks are required by TextWatcher and left
     * empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
