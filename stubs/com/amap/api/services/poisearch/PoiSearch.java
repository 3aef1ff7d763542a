/*
 * Each search scans every loaded place and keeps up to pageSize matches in the query's city; other
 * cities with matches are offered as suggestions only when none was found there.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for AMap search 2.x's PoiSearch (the served AMap search artifacts are of a later API,
 * without PoiItemDetail and with another listener). The places are the ones in the data file
 * server/pois.json on the class path (stubs/server/pois.json); searchPOIAsyn finds those of the
 * query's city whose name or address holds the keyword, and answers on the main thread with
 * rCode 0, or 1 for a query without a keyword.
 */
public class PoiSearch {
	private static List<JsonObject> places;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private Query query;
	private OnPoiSearchListener listener;

	public interface OnPoiSearchListener {
		void onPoiSearched(PoiResult result, int rCode);

		void onPoiItemDetailSearched(PoiItemDetail detail, int rCode);
	}

	public static class Query {
		private final String queryString;
		private final String category;
		private final String city;
		private int pageSize = 20;

		public Query(String query, String ctgr, String city) {
			this.queryString = query;
			this.category = ctgr;
			this.city = city;
		}

		public void setPageSize(int size) {
			pageSize = size;
		}

		@Override
		public boolean equals(Object o) {
			if (!(o instanceof Query))
				return false;
			Query q = (Query) o;
			return same(queryString, q.queryString) && same(category, q.category) && same(city, q.city)
					&& pageSize == q.pageSize;
		}

		@Override
		public int hashCode() {
			return String.valueOf(queryString).hashCode() * 31 + String.valueOf(city).hashCode();
		}

		private static boolean same(String a, String b) {
			return a == null ? b == null : a.equals(b);
		}
	}

	public PoiSearch(Context context, Query query) {
		this.query = query;
	}

	public void setOnPoiSearchListener(OnPoiSearchListener listener) {
		this.listener = listener;
	}

	public void setQuery(Query query) {
		this.query = query;
	}

	public void searchPOIAsyn() {
		final Query asked = query;
		final List<PoiItem> found = new ArrayList<PoiItem>();
		final Set<String> otherCities = new LinkedHashSet<String>();
		String keyword = asked.queryString == null ? "" : asked.queryString.trim();
		if (keyword.length() > 0) {
			for (JsonObject place : places()) {
				String name = place.get("name").getAsString(), address = place.get("address").getAsString();
				String city = place.get("city").getAsString();
				// Category plays no part in matching here, unlike AMap's search, which limits
				// places to that type.
				if (!name.contains(keyword) && !address.contains(keyword))
					continue;
				if (asked.city == null || asked.city.length() == 0 || city.startsWith(asked.city)) {
					if (found.size() < asked.pageSize)
						found.add(new PoiItem(new LatLonPoint(place.get("latitude").getAsDouble(), place.get(
								"longitude").getAsDouble()), name));
				} else {
					otherCities.add(city);
				}
			}
		}
		final int rCode = keyword.length() > 0 ? 0 : 1;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null)
					listener.onPoiSearched(rCode == 0 ? new PoiResult(asked, found,
							found.isEmpty() ? new ArrayList<String>(otherCities) : new ArrayList<String>()) : null, rCode);
			}
		});
	}

	private static synchronized List<JsonObject> places() {
		if (places == null) {
			places = new ArrayList<JsonObject>();
			try {
				Reader reader = new InputStreamReader(PoiSearch.class.getResourceAsStream("/server/pois.json"), "UTF-8");
				for (JsonElement place : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("pois"))
					places.add(place.getAsJsonObject());
				reader.close();
			} catch (Exception e) {
				throw new IllegalStateException("server/pois.json is not on the class path", e);
			}
		}
		return places;
	}
}
