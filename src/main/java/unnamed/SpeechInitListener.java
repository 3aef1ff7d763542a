/*
 * Listener given to the speech SDK for initialisation; onInit receives the init code and takes no
 * action on it.
 */
package unnamed;

import com.ixrolix.beehive.ui.UserInfoTwoActivity;
import com.iflytek.cloud.InitListener;

public class SpeechInitListener implements InitListener {
    final UserInfoTwoActivity activity;

    public SpeechInitListener(UserInfoTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int code) {
    }


}
