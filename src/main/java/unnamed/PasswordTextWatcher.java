/*
 * After each password edit, rechecks both the length and the confirmation match, since changing
 * the password can make a matching confirmation wrong or a mismatched one right. It then triggers
 * the readiness check.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixrolix.beehive.ui.RegistActivity;

/**
 * Inner class to watch password changes
 */
public class PasswordTextWatcher implements TextWatcher {
    final RegistActivity activity;

    public PasswordTextWatcher(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 6 to 12 characters, as regist checks; the confirmation must follow a changed password.
        String password = RegistActivity.getPasswordField(activity).getText().toString();
        String confirm = RegistActivity.getConfirmField(activity).getText().toString();
        // Bounds are inclusive, e.g. lengths 6 and 12 pass, 5 and 13 fail.
        RegistActivity.setPasswordValid(activity, password.length() >= 6 && password.length() <= 12);
        // Same rule as ConfirmPasswordTextWatcher, so both watchers set the flag the same way.
        RegistActivity.setConfirmValid(activity, confirm.length() > 0 && confirm.equals(password));
        // Runs after both flags are set so readiness sees them together.
        RegistActivity.isRegisterReady(activity);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
