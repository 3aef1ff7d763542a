/*
 * Turns the JSON response into a NearByCluster object through Gson, and the class declares no
 * fields of its own.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.NearByCluster;
import com.google.gson.Gson;

/**
 * 查询范围聚合簇
 */
public class NearByClusterParser extends BaseParser<NearByCluster> {

	@Override
	public NearByCluster parseJSON(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, NearByCluster.class);
	}
}
