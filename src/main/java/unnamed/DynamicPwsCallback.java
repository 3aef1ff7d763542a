/*
 * Reports the answer to a verification-code send request on the registration screen as a long
 * toast. processData casts the answer to DynamicPwsGen and hands it on.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.RegistActivity;
import com.ixrolix.beehive.ui.domain.DynamicPwsGen;

/**
 * Inner class to handle dynamic password generation response
 */
public class DynamicPwsCallback implements BaseActivity.DataCallBack {
    final RegistActivity activity;

    public DynamicPwsCallback(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void processData(Object result) {
        handleDynamicPws((DynamicPwsGen) result);
    }

    public void handleDynamicPws(DynamicPwsGen response) {
        // Result 10000 shows the fixed text; any other result shows whatever response.toString()
        // returns.
        if (response.getResult() == 10000) {
            Toast.makeText(RegistActivity.getActivityContext(activity), "验证短信已经发送", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(RegistActivity.getActivityContext(activity), response.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
