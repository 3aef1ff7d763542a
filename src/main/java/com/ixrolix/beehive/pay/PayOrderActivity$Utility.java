package com.ixrolix.beehive.pay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import unnamed.CouponListAdapter;

public class PayOrderActivity$Utility
{

	/**
	 * Sets the ListView height to the sum of its row heights plus the dividers between rows. For
	 * example, 3 rows of 100px with a 2px divider give 304, and no rows give 0. The adapter must
	 * be a CouponListAdapter, or the cast throws.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView)
	{
		android.widget.ListAdapter listAdapter = (CouponListAdapter) listView.getAdapter();
		if (listAdapter == null)
		{
			return;
		}
		int totalHeight = 0;
		int i = 0;
		do
		{
			int len = listAdapter.getCount();
			if (i >= len)
			{
				ViewGroup.LayoutParams params = listView.getLayoutParams();
				int dh = listView.getDividerHeight();
				params.height = totalHeight
						+ (dh * Math.max(listAdapter.getCount() - 1, 0));
				listView.setLayoutParams(params);
				return;
			}
			View listItem = listAdapter.getView(i, null, listView);
			// Passing 0 for both measure specs means unspecified, so each row reports its natural
			// height.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
			i++;
		} while (true);
	}
}
