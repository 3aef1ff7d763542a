/*
 * After each edit, marks the code valid only when the field is exactly four characters long, then
 * asks RegistActivity to re-check readiness; only the length is tested, not the characters.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixrolix.beehive.ui.RegistActivity;

/**
 * Inner class to watch verification code changes
 */
public class CodeTextWatcher implements TextWatcher {
    final RegistActivity activity;

    public CodeTextWatcher(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The SMS code has 4 digits.
        RegistActivity.setCodeValid(activity, RegistActivity.getCodeField(activity).getText().toString().length() == 4);
        // Runs after the flag update, so the readiness check sees the new value.
        RegistActivity.isRegisterReady(activity);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
