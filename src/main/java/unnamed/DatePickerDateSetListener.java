/*
 * Receives the date chosen in the picker opened by DatePickerClickListener, stores year, month and
 * day on the owning activity, then shows the date on the date button.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ixrolix.beehive.ui.UserCarUploadActivity;

class DatePickerDateSetListener implements DatePickerDialog.OnDateSetListener {

    DatePickerDateSetListener(DatePickerClickListener clickListener) {
        super();
        this.owner = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        UserCarUploadActivity.setYear(owner.activity, year);
        // The month is stored zero-based as the picker reports it, and only the button text adds
        // one, so March is stored as 2 and shown as 3月.
        UserCarUploadActivity.setMonth(owner.activity, month);
        UserCarUploadActivity.setDay(owner.activity, day);
        UserCarUploadActivity.getDateButton(owner.activity).setText(
                new StringBuilder().append(year).append("年")
                        .append(month + 1).append("月").append(day).append("日"));
    }

    final DatePickerClickListener owner;
}
