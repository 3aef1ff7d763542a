/*
 * Clears the destination search history in memory and in shared preferences, hides the empty-state
 * layout and empties the list the adapter shows.
 */
package unnamed;

import android.view.View;

import com.ixrolix.beehive.ui.DestinationActivity;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Clears the stored search history and the displayed list.
 */
public class DestinationClearHistoryListener implements View.OnClickListener {

	final DestinationActivity activity;

	public DestinationClearHistoryListener(DestinationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		DestinationActivity.setHistory(activity, new HashSet<String>());
		// commit writes synchronously, and the set it stores is the new empty one read back from
		// the activity, so preferences and memory match.
		DestinationActivity.getSharedPrefs(activity).edit().putStringSet("history", DestinationActivity.getHistory(activity)).commit();
		DestinationActivity.getEmptyLayout(activity).setVisibility(View.GONE);
		DestinationActivity.setDisplayed(activity, new ArrayList<String>());
		// The adapter reads the displayed list on each call, so this makes the list view redraw
		// from the new empty list.
		DestinationActivity.getAdapter(activity).notifyDataSetChanged();
	}
}
