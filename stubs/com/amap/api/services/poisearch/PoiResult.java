package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap search's PoiResult: one page of places for a query.
 */
public class PoiResult {
	private final PoiSearch.Query query;
	private final List<PoiItem> pois;
	private final List<String> suggestionCitys;

	PoiResult(PoiSearch.Query query, List<PoiItem> pois, List<String> suggestionCitys) {
		this.query = query;
		this.pois = pois;
		this.suggestionCitys = suggestionCitys;
	}

	public PoiSearch.Query getQuery() {
		return query;
	}

	public ArrayList<PoiItem> getPois() {
		return new ArrayList<PoiItem>(pois);
	}

	/** The cities that have places for the keyword, when the query's city has none. */
	public List<String> getSearchSuggestionCitys() {
		return suggestionCitys;
	}
}
