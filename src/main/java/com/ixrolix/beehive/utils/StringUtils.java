/*
 * Splits file names at their last dot and URL-encodes the last path segment, returning null when
 * the input makes a call throw.
 */
package com.ixrolix.beehive.utils;

import java.net.URLEncoder;

public class StringUtils {

	/**
	 * 去掉文件的扩展名
	 * 
	 * @param file
	 * @return
	 */
	public static String getDislodgeSuffix(String file) {
		try {
			// Only the last dot counts, so "a/b.tar.gz" becomes "a/b.tar"; a name without a dot is
			// returned unchanged.
			if (file.lastIndexOf(".") != -1)
				file = file.substring(0, file.lastIndexOf("."));
		} catch (Exception e) {
			e.printStackTrace();
			file = null;
		}

		return file;
	}

	/**
	 * 返回文件的扩展名
	 * 
	 * @param file
	 * @return
	 */
	public static String getFileType(String file) {
		String fileType = null;
		try {
			// Keeps the dot, so "x.tar.gz" gives ".gz"; with no dot, substring(-1) throws and null
			// is returned.
			fileType = file.substring(file.lastIndexOf("."));
		} catch (Exception e) {
			e.printStackTrace();
			fileType = null;
		}
		return fileType;
	}

	/**
	 * 对路径中的文件名进行编码
	 */
	public static String getUrlEncodePath(String url) {
		try {
			// With no slash the prefix is empty and the whole string is encoded; URLEncoder turns
			// a space into +, so "p/a b.png" becomes "p/a+b.png".
			String prefix = url.substring(0, url.lastIndexOf("/") + 1);
			String fileName = url.substring(url.lastIndexOf("/") + 1);
			return prefix + URLEncoder.encode(fileName, "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
