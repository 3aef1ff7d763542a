/*
 * Passes a route answer back to RecommendedRouteActivity. processData casts the result to Route
 * and hands it unchanged to backIntent.
 */
package unnamed;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.RecommendedRouteActivity;
import com.ixrolix.beehive.ui.domain.Route;

/**
 * Inner class to handle route recommendation response
 */
public class RecommendedRouteCallback implements BaseActivity.DataCallBack {
    final RecommendedRouteActivity activity;

    public RecommendedRouteCallback(RecommendedRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void processData(Object result) {
        // A result of any other type fails this cast with a ClassCastException before backIntent
        // runs.
        handleRoute((Route) result);
    }

    public void handleRoute(Route route) {
        activity.backIntent(route);
    }
}
