package unnamed;

import android.widget.TextView;

/**
 * Caches the views of a history order row (group: date and fee; child: times, duration and
 * miles) in the row's tag.
 */
public class ViewHolder {
	public TextView startText;
	public TextView stopText;
	public TextView durationText;
	public TextView hoursText;
	public TextView minutesText;
	public TextView milesText;
	public TextView dateText;
	public TextView feeText;
}
