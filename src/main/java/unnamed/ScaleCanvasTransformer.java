package unnamed;

import android.graphics.Canvas;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.CanvasTransformer;

public class ScaleCanvasTransformer implements CanvasTransformer {

	@Override
	public void transformCanvas(Canvas paramCanvas, float paramFloat) {
		//修改画布
		final float cx = paramCanvas.getWidth() / 2;
		final float cy = paramCanvas.getHeight() / 2;
		// The scale runs from 0.75 at 0 to 1.0 at 1. Example: 0.5 gives 0.875, about the canvas
		// centre.
		final float scalePercent = (float)(0.75d + 0.25d * paramFloat);
		paramCanvas.scale(scalePercent, scalePercent, cx, cy);
	}

}
