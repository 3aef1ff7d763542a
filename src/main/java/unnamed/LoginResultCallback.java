/*
 * Processes a login reply. On result 10000 it saves the session to the activity's preferences,
 * shows a success toast and starts the avatar download. Otherwise it shows the server's error
 * message.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.ui.LoginActivity;
import com.ixrolix.beehive.ui.domain.Login;

public class LoginResultCallback implements DataCallBack {
	final LoginActivity activity;
	
	public LoginResultCallback(LoginActivity activity) {
		this.activity = activity;
	}

	public void handleLogin(Login login) {
		if (login.getResult() == 10000) {
			// Three separate edits each commit synchronously: the auth token, the mobile number
			// parsed from the entered username, and the rental-history init flag. The username
			// must parse as a long, or parseLong throws.
			LoginActivity.getPrefs(activity).edit()
					.putString("authToken", login.getAuthToken()).commit();			
			//以登录用户名初始化电话号
			LoginActivity.getPrefs(activity).edit()
					.putLong("mobileNo", Long.parseLong(LoginActivity.getUsername(activity)))
					.commit();			
			//初始化历史订单数据标识设置为true
			LoginActivity.getPrefs(activity).edit()
					.putBoolean("ifInitRentData", true)
					.commit();	
			
			// 显示登录成功 界面
			Toast.makeText(activity.getApplicationContext(), "登录成功",
					Toast.LENGTH_SHORT).show();
			// 下载头像图片
			activity.initHeadImage();
		} else {
			// errMsg must be non-null here, since toString is called on it.
			Toast.makeText(activity.getApplicationContext(),
					login.getErrMsg().toString(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void processData(Object data) {
		final Login login = (Login) data;
		handleLogin(login);
	}

}
