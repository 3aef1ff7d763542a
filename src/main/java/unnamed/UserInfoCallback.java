/*
 * Shows a user's deposit. A non-null UserInfo is stored on the fragment and its deposit is written
 * to the balance view after a yen sign; null shows a no-data toast instead.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseFragment.DataCallBack;
import com.ixrolix.beehive.fragment.UserDepositFragment;
import com.ixrolix.beehive.ui.domain.UserInfo;

public class UserInfoCallback implements DataCallBack {
	final UserDepositFragment fragment;

	public UserInfoCallback(UserDepositFragment fragment) {
		this.fragment = fragment;
	}

	public void showUserInfo(UserInfo userInfo) {
		if (userInfo != null) {
			UserDepositFragment.setUserInfo(this.fragment, userInfo);
			// The deposit is joined to the text with no number formatting, unlike the two-decimal
			// fee in HistoryOrderAdapter.
			UserDepositFragment.getBalanceView(this.fragment).setText("¥ " + UserDepositFragment.getUserInfo(this.fragment).getDeposit());
		} else {
			Toast.makeText(this.fragment.getActivity(), "没有这个用户的数据", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void processData(Object object) {
		this.showUserInfo((UserInfo)object);
	}
}
