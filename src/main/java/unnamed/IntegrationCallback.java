/*
 * Handles the integration response. On result "10000" it stores the response and its list on the
 * activity, shows the total in the title and installs a fresh IntegrationAdapter. Any other result
 * only shows a toast.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.UserIntegralActivity;
import com.ixrolix.beehive.ui.domain.GetUserIntegration;

/**
 * 用户积分回调：标题显示总积分，列表显示每一笔积分变化。
 */
public class IntegrationCallback implements BaseActivity.DataCallBack {
    final UserIntegralActivity activity;

    public IntegrationCallback(UserIntegralActivity activity) {
        this.activity = activity;
    }

    public void onIntegrationLoaded(GetUserIntegration result) {
        if ("10000".equals(result.getResult())) {
            UserIntegralActivity.setUserIntegration(activity, result);
            // The list must be stored before the adapter is created, because the adapter reads it
            // through getIntegrations.
            UserIntegralActivity.setIntegrations(activity, result.getIntegrations());
            UserIntegralActivity.getTitleText(activity).setText("我的积分：" + result.getTotal());
            // A new adapter is set on each successful load rather than notifying the old one.
            UserIntegralActivity.getIntegralList(activity).setAdapter(new IntegrationAdapter(activity));
        } else {
            Toast.makeText(UserIntegralActivity.getActivityContext(activity), "没有这个用户的积分", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void processData(Object data) {
        // Data of any other type throws ClassCastException.
        GetUserIntegration result = ((GetUserIntegration) data);
        onIntegrationLoaded(result);
    }
}
