/*
 * Puts the home and corp address names into the fragment's text views, then saves each address's
 * latitude, longitude and name as strings in the fragment's SharedPreferences under home_ and
 * corp_ keys.
 */
package unnamed;

import com.ixrolix.beehive.base.BaseFragment.DataCallBack;
import com.ixrolix.beehive.fragment.MyAddressFragment;
import com.ixrolix.beehive.ui.domain.MyAddress;

public class MyAddressDataCallback implements DataCallBack {
	final MyAddressFragment fragment;

	public MyAddressDataCallback(MyAddressFragment fragment) {
		this.fragment = fragment;
	}

	public void fillAddress(MyAddress address) {
		// A null home or corp object throws NullPointerException here, before anything is saved.
		MyAddressFragment.getHomeText(this.fragment).setText(address.getHome().getName());
		MyAddressFragment.getCorpText(this.fragment).setText(address.getCorp().getName());
		// Each value gets its own edit and synchronous commit, so six writes happen; numbers go
		// through String.valueOf, e.g. 31.2 is stored as "31.2".
		MyAddressFragment.getPreferences(this.fragment).edit().putString("home_latitude", String.valueOf(address.getHome().getLatittude())).commit();
		MyAddressFragment.getPreferences(this.fragment).edit().putString("home_longitude", String.valueOf(address.getHome().getLongitude())).commit();
		MyAddressFragment.getPreferences(this.fragment).edit().putString("home_name", String.valueOf(address.getHome().getName())).commit();
		MyAddressFragment.getPreferences(this.fragment).edit().putString("corp_latitude", String.valueOf(address.getCorp().getLatittude())).commit();
		MyAddressFragment.getPreferences(this.fragment).edit().putString("corp_longitude", String.valueOf(address.getCorp().getLongitude())).commit();
		MyAddressFragment.getPreferences(this.fragment).edit().putString("corp_name", String.valueOf(address.getCorp().getName())).commit();
	}

	@Override
	public void processData(Object object) {
		this.fillAddress((MyAddress)object);
	}
}
