package unnamed;

import android.widget.TextView;

/**
 * ViewHolder for the history order rows: the group row (date, fee) and the detail row (start,
 * stop, duration, driving time, miles).
 */
public class ViewHolder {
    public TextView dateText;
    public TextView feeText;
    public TextView startText;
    public TextView stopText;
    public TextView durationText;
    public TextView hoursText;
    public TextView minutesText;
    public TextView milesText;
}
