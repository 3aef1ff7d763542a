/*
 * Only holds a platform name and, in ShareParams, the fields of one share, which toString lists.
 */
package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's Platform (ShareSDK is not served by Maven Central): a platform to share
 * to, by name, and the parameters of one share.
 */
public class Platform {
	private final String name;

	public Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public static class ShareParams {
		private int shareType;
		private String title, titleUrl, text, imageUrl, url, site, siteUrl;

		public void setShareType(int shareType) {
			this.shareType = shareType;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setTitleUrl(String titleUrl) {
			this.titleUrl = titleUrl;
		}

		public void setText(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setSite(String site) {
			this.site = site;
		}

		public void setSiteUrl(String siteUrl) {
			this.siteUrl = siteUrl;
		}

		@Override
		public String toString() {
			return "shareType=" + shareType + " title=" + title + " titleUrl=" + titleUrl + " text=" + text
					+ " imageUrl=" + imageUrl + " url=" + url + " site=" + site + " siteUrl=" + siteUrl;
		}
	}
}
