/*
 * List adapter over the activity's displayed string list. It reads that list on every call, so the
 * activity must call notifyDataSetChanged after replacing it. Each new row inflates
 * item_destination_history once and keeps its TextView in a DestinationViewHolder tag for reuse.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.ui.DestinationActivity;

public class DestinationListAdapter extends BaseAdapter {

	final DestinationActivity activity;

	public DestinationListAdapter(DestinationActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return DestinationActivity.getDisplayed(activity).size();
	}

	@Override
	public Object getItem(int i) {
		return DestinationActivity.getDisplayed(activity).get(i);
	}

	@Override
	public long getItemId(int i) {
		// Row ids are simply the positions.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		DestinationViewHolder destinationViewHolder;
		// A recycled row already carries its holder as its tag, so inflation and findViewById are
		// skipped.
		if (view != null) {
			destinationViewHolder = (DestinationViewHolder) view.getTag();
		} else {
			view = View.inflate(DestinationActivity.getActivityContext(activity), R.layout.item_destination_history, null);
			destinationViewHolder = new DestinationViewHolder();
			destinationViewHolder.label = (TextView) view.findViewById(R.id.history_notice);
			view.setTag(destinationViewHolder);
		}
		// The label is set on every call because a recycled row still shows the text of its
		// previous position.
		destinationViewHolder.label.setText((CharSequence) DestinationActivity.getDisplayed(activity).get(i));
		return view;
	}
}
