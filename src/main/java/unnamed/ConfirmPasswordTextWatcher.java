/*
 * After each edit of the confirmation field, reads both fields from the activity rather than from
 * the Editable passed in. It sets the confirm flag and then triggers the readiness check.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixrolix.beehive.ui.RegistActivity;

/**
 * Inner class to watch confirm password changes
 */
public class ConfirmPasswordTextWatcher implements TextWatcher {
    final RegistActivity activity;

    public ConfirmPasswordTextWatcher(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Valid once it repeats the password exactly.
        String confirm = RegistActivity.getConfirmField(activity).getText().toString();
        // An empty confirmation is invalid even when the password is also empty; the comparison is
        // exact and case-sensitive.
        RegistActivity.setConfirmValid(activity,
                confirm.length() > 0 && confirm.equals(RegistActivity.getPasswordField(activity).getText().toString()));
        // Runs after the flag update so readiness sees it.
        RegistActivity.isRegisterReady(activity);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
