/*
 * Turns a UserState reply into the account screen's two verification rows. The driver-licence
 * state sets the name label and whether the car-upload row can be tapped. The ID state does the
 * same for the head label and the binding-card row. processData is the entry point the data loader
 * calls; it casts the payload and hands it to updateAuthStates.
 */
package unnamed;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.domain.UserState;
import com.ixrolix.beehive.ui.UserInfoOneActivity;

public class AuthStateCallback implements BaseActivity.DataCallBack {
    final UserInfoOneActivity activity;

    public AuthStateCallback(UserInfoOneActivity activity) {
        this.activity = activity;
    }

    /**
     * Each state maps 0 to unverified, 1 to verified, 2 to in progress and 3 to failed. Only 0 and
     * 3 leave the row clickable, so the user can submit again. A value outside 0–3 matches no case
     * and leaves the label text and clickability as they were.
     */
    public void updateAuthStates(UserState result) {
        int licence_state = result.getDriverLicAuthState();
        int person_state = result.getId5AuthState();
        switch (licence_state) {
            case 0:
                UserInfoOneActivity.getNameLabel(activity).setText("未认证");
                UserInfoOneActivity.getCarUploadLayout(activity).setClickable(true);
                break;
            case 1:
                UserInfoOneActivity.getNameLabel(activity).setText("已认证");
                UserInfoOneActivity.getCarUploadLayout(activity).setClickable(false);
                break;
            case 2:
                UserInfoOneActivity.getNameLabel(activity).setText("认证中");
                UserInfoOneActivity.getCarUploadLayout(activity).setClickable(false);
                break;
            case 3:
                UserInfoOneActivity.getNameLabel(activity).setText("认证失败");
                UserInfoOneActivity.getCarUploadLayout(activity).setClickable(true);
                break;
        }
        // The same mapping is applied on its own here, so the two rows can show different states.
        switch (person_state) {
            case 0:
                UserInfoOneActivity.getHeadLabel(activity).setText("未认证");
                UserInfoOneActivity.getBindingCardLayout(activity).setClickable(true);
                break;
            case 1:
                UserInfoOneActivity.getHeadLabel(activity).setText("已认证");
                UserInfoOneActivity.getBindingCardLayout(activity).setClickable(false);
                break;
            case 2:
                UserInfoOneActivity.getHeadLabel(activity).setText("认证中");
                UserInfoOneActivity.getBindingCardLayout(activity).setClickable(false);
                break;
            case 3:
                UserInfoOneActivity.getHeadLabel(activity).setText("认证失败");
                UserInfoOneActivity.getBindingCardLayout(activity).setClickable(true);
                break;
        }
    }

    @Override
    public void processData(Object data) {
        // A payload that is not a UserState throws ClassCastException here, before any view is
        // touched.
        UserState result = ((UserState) data);
        updateAuthStates(result);
    }
}
