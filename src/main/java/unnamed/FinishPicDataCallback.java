/*
 * Takes the poster list delivered as FinishPic and stores it on PayFinishActivity. It then picks
 * one poster by a random index, sets it as the image path, and asks the activity to show it.
 */
package unnamed;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.pay.PayFinishActivity;
import com.ixrolix.beehive.ui.domain.FinishPic;
import com.ixrolix.beehive.utils.WLGUtils;

public class FinishPicDataCallback implements BaseActivity.DataCallBack {

    final PayFinishActivity activity;

    public FinishPicDataCallback(PayFinishActivity activity) {
        this.activity = activity;
    }

    public void showFinishPic(FinishPic finishPic) {
        PayFinishActivity.setImageUrls(activity,finishPic.getPosters());
        // The posters are stored first because the index bound and the chosen path are both read
        // back through the activity's getters. The index comes from WLGUtils.random with bounds
        // length-1 and 0.
        int bannerNumber= WLGUtils.random(PayFinishActivity.getImageUrls(activity).length-1,0);
        PayFinishActivity.setImagePath(activity, PayFinishActivity.getImageUrls(activity)[bannerNumber]);
        activity.showImage();
    }

    @Override
    public void processData(Object object) {
        FinishPic finishPic = (FinishPic) object;
        showFinishPic(finishPic);
    }

}
