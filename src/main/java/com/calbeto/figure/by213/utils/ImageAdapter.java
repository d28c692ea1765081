/*
 * Loads an image from the app's assets whose bytes were stored XORed with XOR_CONST. It undoes the
 * XOR byte by byte and decodes the result into a Bitmap.
 */
package com.calbeto.figure.by213.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImageAdapter {
	
	public static final int XOR_CONST = 105;

	// 读取经异或处理的资源图片并解码
	public static Bitmap readBitmap(Context context,String assetPath){
		
		List list = new ArrayList();
		
		InputStream is = null;
		try {
			is = context.getAssets().open(assetPath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		int value = 0;
		try {
			value = is.read();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		while(value>-1){
			// XOR is its own inverse: a stored 105 becomes 0 and a stored 0 becomes 105, so the
			// same constant both encodes and decodes.
			list.add((byte)(value ^ XOR_CONST));
			try {
				value = is.read();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		byte[] byteArray = new byte[list.size()];
		int idx = 0;
		// Unboxes the collected Byte objects into the primitive array that BitmapFactory needs.
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			byteArray[idx++] = (Byte) iterator.next();
		}
		
		return BitmapFactory.decodeByteArray(byteArray, 0, list.size());
	}
	
	
	
}
