package com.ixrolix.beehive.ui.domain;

/**
 * Poster image URLs shown when a trip is paid. posters stays null until set.
 */
public class FinishPic {
	private String[] posters;//海报图片地址

	public String[] getPosters() {
		return posters;
	}

}
