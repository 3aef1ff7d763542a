/*
 * Fills the saved-address screen with the home and work names. It also caches both places in
 * preferences under six string keys.
 */
package unnamed;

import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.ui.MyAddressActivity;
import com.ixrolix.beehive.ui.domain.MyAddress;

/**
 * 设置常用地址数据回调
 *
 */
public class MyAddressCallback implements DataCallBack {
	final MyAddressActivity activity;
	public MyAddressCallback(MyAddressActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Both getHome and getCorp must return non-null, or this throws NullPointerException.
	 */
	public void handleAddress(MyAddress address) {
		MyAddressActivity.getHomeText(activity).setText(address.getHome().getName());
		MyAddressActivity.getCorpText(activity).setText(address.getCorp().getName());
		// Each value becomes a string by appending "", so 39.9 is stored as "39.9" and a null name
		// as "null". Each key is committed in its own synchronous edit.
		MyAddressActivity.getPrefs(activity).edit()
		.putString("home_latitude", address.getHome().getLatittude()+"")
		.commit();
		MyAddressActivity.getPrefs(activity).edit()
		.putString("home_longitude", address.getHome().getLongitude()+"")
		.commit();
		MyAddressActivity.getPrefs(activity).edit()
		.putString("home_name", address.getHome().getName()+"")
		.commit();
		MyAddressActivity.getPrefs(activity).edit()
		.putString("corp_latitude", address.getCorp().getLatittude()+"")
		.commit();
		MyAddressActivity.getPrefs(activity).edit()
		.putString("corp_longitude", address.getCorp().getLongitude()+"")
		.commit();
		MyAddressActivity.getPrefs(activity).edit()
		.putString("corp_name", address.getCorp().getName()+"")
		.commit();
	}
	
	@Override
	public void processData(Object data) {
		final MyAddress address = (MyAddress) data;
		handleAddress(address);
	}

}
