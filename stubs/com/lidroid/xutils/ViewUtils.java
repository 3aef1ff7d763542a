package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

/**
 * Stand-in for xUtils 2's ViewUtils (xUtils is not served by Maven Central): inject(Activity) sets
 * the layout named by the class's @ContentView, if any, then fills every @ViewInject field of the
 * class and its superclasses with the view of that id, by reflection.
 */
public class ViewUtils {

	public static void inject(Activity activity) {
		ContentView contentView = activity.getClass().getAnnotation(ContentView.class);
		if (contentView != null) {
			activity.setContentView(contentView.value());
		}
		for (Class<?> type = activity.getClass(); type != null && type != Activity.class; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				ViewInject inject = field.getAnnotation(ViewInject.class);
				if (inject == null)
					continue;
				View view = activity.findViewById(inject.value());
				if (view == null)
					continue;
				try {
					field.setAccessible(true);
					field.set(activity, view);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException("cannot inject " + field, e);
				}
			}
		}
	}
}
