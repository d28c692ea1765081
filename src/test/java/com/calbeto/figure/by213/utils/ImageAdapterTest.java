/*
 * Decodes the first picture asset with ImageAdapter.readBitmap and checks its 128 by 128 size and
 * a fixed centre colour, which only a correctly decoded file gives.
 */
package com.calbeto.figure.by213.utils;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageAdapterTest {

	@Test
	public void readsXoredPicture() {
		Bitmap bitmap = ImageAdapter.readBitmap(RuntimeEnvironment.getApplication(), "pic/p1.png");
		assertEquals(128, bitmap.getWidth());
		assertEquals(128, bitmap.getHeight());
		assertEquals(0xFFE53935, bitmap.getPixel(64, 64));
	}
}
