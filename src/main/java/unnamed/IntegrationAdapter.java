/*
 * BaseAdapter that reads the activity's integrations list on every call. It recycles rows through
 * a ListItemViewHolder kept in each view's tag. Each row shows the reason with the signed points
 * as the title and the formatted time as the subtitle.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.ui.UserIntegralActivity;
import com.ixrolix.beehive.ui.domain.Integration;
import com.ixrolix.beehive.utils.WLGUtils;

/**
 * Lists the activity's point entries: the reason with the signed points as the title, the time
 * as the subtitle.
 */
public class IntegrationAdapter extends BaseAdapter {
    final UserIntegralActivity activity;

    /**
     * Package-private; IntegrationCallback in the same package creates it.
     */
    IntegrationAdapter(UserIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Count and items come from the live list each time, so a replaced list shows once the
        // adapter is refreshed.
        return UserIntegralActivity.getIntegrations(activity).size();
    }

    @Override
    public Object getItem(int position) {
        return UserIntegralActivity.getIntegrations(activity).get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemViewHolder holder;
        if (convertView != null) {
            // A recycled row already carries its holder in the tag, so no findViewById calls are
            // needed.
            holder = (ListItemViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(UserIntegralActivity.getActivityContext(activity),
                    R.layout.listitem_integration, null);
            holder = new ListItemViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.integration_title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.integration_time);
            convertView.setTag(holder);
        }
        Integration integration = (Integration) getItem(position);
        // 获得的积分带 + 号，消耗的本身为负
        String points = integration.getPoints() > 0 ? "+" + integration.getPoints() : "" + integration.getPoints();
        holder.titleView.setText(integration.getDesp() + "  " + points);
        // createTime is read as epoch milliseconds and formatted in the default time zone.
        holder.subtitleView.setText(WLGUtils.longToString(integration.getCreateTime(), "yyyy-MM-dd HH:mm"));
        return convertView;
    }
}
