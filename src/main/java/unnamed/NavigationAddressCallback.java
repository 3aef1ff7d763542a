/*
 * Applies the server's saved addresses to the navigation screen. processData casts the answer to
 * MyAddress. handleAddress shows the home and corp names in the activity's two text views, then
 * stores each place's latitude, longitude and name as strings in the activity's shared
 * preferences.
 */
package unnamed;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.NavigationActivity;
import com.ixrolix.beehive.ui.domain.MyAddress;

/**
 * Nested callback handler for address data
 */
public class NavigationAddressCallback implements BaseActivity.DataCallBack {

    final NavigationActivity activity;

    public NavigationAddressCallback(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void processData(Object response) {
        handleAddress((MyAddress) response);
    }

    public void handleAddress(MyAddress addresses) {
        // A null getHome() or getCorp() throws a NullPointerException before any preference is
        // written.
        NavigationActivity.getHomeText(activity).setText(addresses.getHome().getName());
        NavigationActivity.getCorpText(activity).setText(addresses.getCorp().getName());
        // Each value goes through its own edit() and synchronous commit(), six writes in all,
        // under home_ and corp_ prefixed latitude, longitude and name keys.
        NavigationActivity.getSharedPrefs(activity).edit().putString("home_latitude",
                String.valueOf(addresses.getHome().getLatittude())).commit();
        NavigationActivity.getSharedPrefs(activity).edit().putString("home_longitude",
                String.valueOf(addresses.getHome().getLongitude())).commit();
        // String.valueOf turns a null name into the text "null" instead of failing.
        NavigationActivity.getSharedPrefs(activity).edit()
                .putString("home_name", String.valueOf(addresses.getHome().getName()))
                .commit();
        NavigationActivity.getSharedPrefs(activity).edit().putString("corp_latitude",
                String.valueOf(addresses.getCorp().getLatittude())).commit();
        NavigationActivity.getSharedPrefs(activity).edit().putString("corp_longitude",
                String.valueOf(addresses.getCorp().getLongitude())).commit();
        NavigationActivity.getSharedPrefs(activity).edit()
                .putString("corp_name", String.valueOf(addresses.getCorp().getName()))
                .commit();
    }
}
