/*
 * Adapts the activity's display list of strings to a ListView. The count and the items are read
 * straight from NavigationActivity.getDisplayList on every call, so the adapter keeps no copy of
 * its own. Each row's id is its position. A row inflates navigation_set_listview once and is then
 * reused through an ItemHolder stored as the view's tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.ui.NavigationActivity;

/**
 * Adapter for the navigation text list
 */
public class NavigationListAdapter extends BaseAdapter {

    final NavigationActivity activity;

    public NavigationListAdapter(NavigationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return NavigationActivity.getDisplayList(activity).size();
    }

    @Override
    public Object getItem(int position) {
        return NavigationActivity.getDisplayList(activity).get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // A recycled view already carries its holder in the tag, so findViewById runs only when a
        // row is first inflated.
        if (convertView != null) {
            holder = (ItemHolder) convertView.getTag();
        } else {
            convertView = View.inflate(NavigationActivity.getHostContext(activity), R.layout.navigation_set_listview, null);
            holder = new ItemHolder();
            holder.label = (TextView) convertView.findViewById(R.id.my_text);
            convertView.setTag(holder);
        }
        holder.label.setText(NavigationActivity.getDisplayList(activity).get(position));
        return convertView;
    }
}
