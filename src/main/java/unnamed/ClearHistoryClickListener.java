/*
 * Clears the navigation search history when tapped. It empties the history set, persists the empty
 * set, hides the history area, empties the shown list and hides the header.
 */
package unnamed;

import android.view.View;

import com.ixrolix.beehive.ui.NavigationActivity;

import java.util.ArrayList;
import java.util.HashSet;

public class ClearHistoryClickListener implements View.OnClickListener {

	final NavigationActivity activity;
	public ClearHistoryClickListener(NavigationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		//清空历史
		NavigationActivity.setHistorySet(activity, new HashSet<String>());
		// This runs after the set is replaced, so the empty set is what gets written under
		// "history"; commit writes synchronously.
		NavigationActivity.getSharedPrefs(activity).edit()
		.putStringSet("history", NavigationActivity.getHistorySet(activity))
		.commit();
		//隐藏
		NavigationActivity.getHistoryLayout(activity).setVisibility(View.GONE);
		
		//清空已显示的列表
		NavigationActivity.setDisplayList(activity, new ArrayList<String>());
		// Runs after the displayed list has been replaced and asks the adapter to redraw.
		NavigationActivity.getAdapter(activity).notifyDataSetChanged();
		NavigationActivity.getHeaderText(activity).setVisibility(View.INVISIBLE);
	}

}
