/*
 * Shows the deposit of the user returned by the loader. When the reply is null it toasts that
 * there is no data for this user.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.UserDepositActivity;
import com.ixrolix.beehive.ui.domain.UserInfo;

public class DepositInfoCallback implements BaseActivity.DataCallBack {
    final UserDepositActivity activity;

    public DepositInfoCallback(UserDepositActivity activity) {
        this.activity = activity;
    }

    public void onDepositInfoLoaded(UserInfo mUserInfo) {
        if (mUserInfo != null) {
            // The info is saved on the activity first and the deposit is read back from there, so
            // later code on the screen sees the same object.
            UserDepositActivity.setUserInfo(activity, mUserInfo);
            UserDepositActivity.getBalanceView(activity).setText(
                    String.valueOf(UserDepositActivity.getUserInfo(activity).getDeposit()));
        } else {
            Toast.makeText(UserDepositActivity.getActivityContext(activity),
                    "没有这个用户的数据", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void processData(Object data) {
        UserInfo mUserInfo = ((UserInfo) data);
        onDepositInfoLoaded(mUserInfo);

    }
}
