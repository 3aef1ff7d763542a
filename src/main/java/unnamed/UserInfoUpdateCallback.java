/*
 * Toasts whether a user-info update succeeded, based on the UserInfo reply passed to processData.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.UserInfoTwoActivity;
import com.ixrolix.beehive.ui.domain.UserInfo;

public class UserInfoUpdateCallback implements BaseActivity.DataCallBack {
    final UserInfoTwoActivity activity;

    public UserInfoUpdateCallback(UserInfoTwoActivity activity) {
        this.activity = activity;
    }

    public void onUserInfoUpdated(UserInfo result) {
        String res;
        // The result is compared as a string, and calling equals on the literal means a null
        // result simply takes the failure branch.
        if ("10000".equals(result.getResult())) {
            res = "修改成功";
        } else {
            res = "修改失败";
        }
        Toast.makeText(UserInfoTwoActivity.getActivityContext(activity), res,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void processData(Object data) {
        UserInfo result = ((UserInfo) data);
        onUserInfoUpdated(result);
    }
}
