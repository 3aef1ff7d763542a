/*
 * Reads an InputStream to its end in 1 KB chunks, closes it and decodes the bytes with the
 * platform default charset, returning null if reading throws.
 */
package com.ixrolix.beehive.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** 操作流的工具类 */
public class StreamUtils {
	/**
	 * 将一个输入流转化为字符串
	 * @param inputStream 输入的流对象
	 * @return 读取到的字符串，出错时为null
	 */
	public static String readStream(InputStream inputStream) {
		String result = null;
		try {
			//写字节的内存流
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			//设置读取的长度
			byte[] buffer = new byte[1024];
			int length = -1;
			//循环读取
			while ((length = inputStream.read(buffer)) != -1) {
				// Only the length bytes actually read are copied, since the last chunk is usually
				// shorter than the buffer.
				bos.write(buffer, 0, length);
			}
			//关闭流
			inputStream.close();
			//将读取的字节数组转成字符串返回
			result = new String(bos.toByteArray());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}
}
