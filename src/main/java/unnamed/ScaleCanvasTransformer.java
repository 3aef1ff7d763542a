/*
 * Scales the sliding menu's canvas about its centre as the menu opens.
 */
package unnamed;

import android.graphics.Canvas;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.CanvasTransformer;

public class ScaleCanvasTransformer implements CanvasTransformer {

	@Override
	public void transformCanvas(Canvas canvas, float percentOpen) {
		//修改画布
		final float cx = canvas.getWidth() / 2;
		final float cy = canvas.getHeight() / 2;
		// The scale rises linearly from 0.75 when closed to 1.0 when fully open; at 0.5 it is
		// 0.875. The centre uses integer division, so a width of 1081 gives 540.
		final float scalePercent = (float)(0.75d + 0.25d * percentOpen);
		canvas.scale(scalePercent, scalePercent, cx, cy);
	}

}
