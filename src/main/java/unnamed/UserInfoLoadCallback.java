package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.UserInfoTwoActivity;
import com.ixrolix.beehive.ui.domain.UserInfo;

/**
 * Fills the name and the sex label from the user's profile. The sex is read as saveUserInfo
 * writes it: "0" is 男, "1" is 女.
 */
public class UserInfoLoadCallback implements BaseActivity.DataCallBack {
    final UserInfoTwoActivity activity;

    public UserInfoLoadCallback(UserInfoTwoActivity activity) {
        this.activity = activity;
    }

    public void showUserInfo(UserInfo info) {
        if (!"10000".equals(info.getResult())) {
            Toast.makeText(UserInfoTwoActivity.getActivityContext(activity), "没有这个用户的数据", Toast.LENGTH_SHORT).show();
            return;
        }
        if (info.getUsername() != null) {
            UserInfoTwoActivity.getNameEdit(activity).setText(info.getUsername());
        }
        if ("0".equals(info.getGender())) {
            UserInfoTwoActivity.getSexText(activity).setText("男");
        } else if ("1".equals(info.getGender())) {
            UserInfoTwoActivity.getSexText(activity).setText("女");
        }
    }

    @Override
    public void processData(Object data) {
        showUserInfo((UserInfo) data);
    }
}
