package unnamed;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.NavigationActivity;
import com.ixrolix.beehive.ui.domain.MyAddress;

/**
 * Nested callback handler for address data
 */
public class SaveAddressCallback implements BaseActivity.DataCallBack {

    final NavigationActivity activity;

    public SaveAddressCallback(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void processData(Object response) {
        // The response must be a MyAddress; any other type throws ClassCastException.
        saveAddress((MyAddress) response);
    }

    /**
     * Home and corp must both be non-null. Both labels are set before any preference write, so a
     * null corp throws after the home label changes and nothing is stored.
     */
    public void saveAddress(MyAddress addresses) {
        NavigationActivity.getHomeText(activity).setText(addresses.getHome().getName());
        NavigationActivity.getCorpText(activity).setText(addresses.getCorp().getName());
        // Each value gets its own commit, six synchronous writes in order. Numbers are kept as
        // strings, so readers must parse them back.
        NavigationActivity.getSharedPrefs(activity).edit().putString("home_latitude", new StringBuilder(
                String.valueOf(addresses.getHome().getLatittude())).toString()).commit();
        NavigationActivity.getSharedPrefs(activity).edit().putString("home_longitude", new StringBuilder(
                String.valueOf(addresses.getHome().getLongitude())).toString()).commit();
        NavigationActivity.getSharedPrefs(activity).edit()
                .putString("home_name", new StringBuilder(String.valueOf(addresses.getHome().getName())).toString())
                .commit();
        NavigationActivity.getSharedPrefs(activity).edit().putString("corp_latitude", new StringBuilder(
                String.valueOf(addresses.getCorp().getLatittude())).toString()).commit();
        NavigationActivity.getSharedPrefs(activity).edit().putString("corp_longitude", new StringBuilder(
                String.valueOf(addresses.getCorp().getLongitude())).toString()).commit();
        NavigationActivity.getSharedPrefs(activity).edit()
                .putString("corp_name", new StringBuilder(String.valueOf(addresses.getCorp().getName())).toString())
                .commit();
    }
}
