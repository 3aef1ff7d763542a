/*
 * Each draw reads the route and current position from the shared AMapNavi instance; nothing is
 * drawn until a route has been calculated and the view has a size.
 */
package com.amap.api.navi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.List;

/**
 * Stand-in for AMap navigation's AMapNaviView (the navigation SDK's renderer is not served by
 * Maven Central): it draws the calculated route as straight legs, its points and the current
 * position, fitted to the view, and redraws every second while resumed.
 */
public class AMapNaviView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean resumed;
	private final Runnable refresh = new Runnable() {
		@Override
		public void run() {
			invalidate();
			if (resumed)
				postDelayed(this, 1000);
		}
	};

	public AMapNaviView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The saved-state bundle is ignored here, unlike AMap's view, whose onCreate builds its map
	 * from it; onSaveInstanceState likewise stores nothing.
	 */
	public void onCreate(Bundle savedInstanceState) {
		setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xE4));
	}

	public void onResume() {
		resumed = true;
		removeCallbacks(refresh);
		post(refresh);
	}

	public void onPause() {
		resumed = false;
		removeCallbacks(refresh);
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onDestroy() {
		onPause();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		AMapNavi navi = AMapNavi.getInstance(getContext());
		AMapNaviPath path = navi.getNaviPath();
		if (path == null || getWidth() == 0 || getHeight() == 0)
			return;
		List<NaviLatLng> coords = path.getCoordList();
		double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
		for (NaviLatLng p : coords) {
			minLat = Math.min(minLat, p.getLatitude());
			maxLat = Math.max(maxLat, p.getLatitude());
			minLng = Math.min(minLng, p.getLongitude());
			maxLng = Math.max(maxLng, p.getLongitude());
		}
		float margin = 40;
		double scale = Math.min((getWidth() - 2 * margin) / Math.max(maxLng - minLng, 1e-6),
				(getHeight() - 2 * margin) / Math.max(maxLat - minLat, 1e-6));
		float[] xy = new float[coords.size() * 2];
		for (int i = 0; i < coords.size(); i++) {
			xy[2 * i] = (float) (margin + (coords.get(i).getLongitude() - minLng) * scale);
			xy[2 * i + 1] = (float) (getHeight() - margin - (coords.get(i).getLatitude() - minLat) * scale);
		}
		paint.setStrokeWidth(8);
		paint.setColor(Color.rgb(0x2E, 0x7D, 0x32));
		for (int i = 1; i < coords.size(); i++)
			canvas.drawLine(xy[2 * i - 2], xy[2 * i - 1], xy[2 * i], xy[2 * i + 1], paint);
		paint.setColor(Color.rgb(0x15, 0x65, 0xC0));
		for (int i = 0; i < coords.size(); i++)
			canvas.drawCircle(xy[2 * i], xy[2 * i + 1], 10, paint);
		AMapNaviLocation location = navi.getNaviLocation();
		if (location != null) {
			paint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
			canvas.drawCircle((float) (margin + (location.getCoord().getLongitude() - minLng) * scale),
					(float) (getHeight() - margin - (location.getCoord().getLatitude() - minLat) * scale), 14, paint);
		}
	}
}
