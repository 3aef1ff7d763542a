/*
 * Hides the car-upload screen's soft keyboard when the view this listener is set on is touched.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixrolix.beehive.ui.UserCarUploadActivity;

public class TouchHideKeyboardListener implements View.OnTouchListener {
    final UserCarUploadActivity activity;

    public TouchHideKeyboardListener(UserCarUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        InputMethodManager manager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // With nothing focused there is no keyboard to hide.
        View focus = activity.getCurrentFocus();
        // Returns true, consuming the touch, only when the keyboard was actually hidden; otherwise
        // false lets the view handle the event as usual.
        return focus != null && manager
                .hideSoftInputFromWindow(focus
                                .getWindowToken(),
                        0);
    }
}
