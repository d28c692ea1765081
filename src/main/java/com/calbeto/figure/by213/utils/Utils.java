/*
 * Shared constants: storage paths for images and the database file, a share message, a mutable
 * flag and four letter groups.
 */
package com.calbeto.figure.by213.utils;

import java.util.Arrays;
import java.util.List;

public class Utils {

	public static final String FILE_PATH = "/sdcard/Android/data/com.android.dreamwork.diehardguesspic/files/image/";
	
	public static final String DB_PATH = "/sdcard/Android/data/com.android.dreamwork.diehardguesspic/files/";
	
	public static final String DB_NAME = "guessfigure.db3";
	
	public static final String SHARE_TEXT="亲，我正在玩【玩命猜图】，下图跪求答案，知道告诉我一声哦。";
	
	public static Boolean showWall = true; 
	
	/**
	 * Together, the four groups hold A to Z in alphabetical order, except I, U and V.
	 */
	public static final List key1List = Arrays.asList("A","B","C","D","E");
	
	public static final List key2List = Arrays.asList("F","G","H","J","K","L");
	
	public static final List key3List = Arrays.asList("M","N","O","P","Q","R");
	
	public static final List key4List = Arrays.asList("S","T","W","X","Y","Z");
	
}
