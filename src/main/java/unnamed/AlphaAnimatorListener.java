/*
 * Copies the value of each animation frame onto the target view's alpha, so a float ValueAnimator
 * fades that view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.view.View;

import com.ixrolix.beehive.fragment.TListView;

public class AlphaAnimatorListener implements AnimatorUpdateListener {
    final TListView listView;
    private final View target;

    public AlphaAnimatorListener(TListView listView, View target) {
        this.listView = listView;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires Float values, such as those from ValueAnimator.ofFloat; an int
        // animator would throw ClassCastException here.
        target.setAlpha((Float) animation.getAnimatedValue());
    }
}
