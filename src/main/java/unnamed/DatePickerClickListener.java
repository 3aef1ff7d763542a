/*
 * Opens a date picker preset to today when its view is clicked. The picked date goes to
 * DatePickerDateSetListener, which writes it back to the car-upload screen.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

import com.ixrolix.beehive.ui.UserCarUploadActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickerClickListener implements View.OnClickListener {
    final UserCarUploadActivity activity;

    public DatePickerClickListener(UserCarUploadActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setTime(new Date());
        int year = c.get(Calendar.YEAR);
        // Calendar months are zero-based, which is what DatePickerDialog expects.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(
                UserCarUploadActivity.getActivityContext(activity),
                new DatePickerDateSetListener(this),
                year, month, day);
        dialog.show();
    }
}
