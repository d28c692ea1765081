/*
 * Writes every field of a Checkpoint to a Parcel and reads it back through CREATOR. The test fails
 * if a field is left out or is read back in a different order than it was written.
 */
package com.calbeto.figure.by213.model;

import static org.junit.Assert.*;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckpointTest {

	@Test
	public void travelsThroughAParcel() {
		Checkpoint checkpoint = new Checkpoint();
		checkpoint.setId(7);
		checkpoint.setChaptersId(2);
		checkpoint.setName("第7关");
		checkpoint.setImageName("p7");
		checkpoint.setAnswer("熊猫");
		checkpoint.setAnswer_py("xm");
		checkpoint.setType("动物");
		// The two booleans get different values, so a swapped pair would fail the checks below.
		checkpoint.setIsUnlock(true);
		checkpoint.setIsThrough(false);
		Parcel parcel = Parcel.obtain();
		checkpoint.writeToParcel(parcel, 0);
		// The position is reset to 0 before reading, or createFromParcel would start after the
		// written data.
		parcel.setDataPosition(0);
		Checkpoint copy = (Checkpoint) Checkpoint.CREATOR.createFromParcel(parcel);
		// recycle returns the parcel to the pool, and the copy already holds the values that were
		// read.
		parcel.recycle();
		assertEquals(Integer.valueOf(7), copy.getId());
		assertEquals(Integer.valueOf(2), copy.getChaptersId());
		assertEquals("第7关", copy.getName());
		assertEquals("p7", copy.getImageName());
		assertEquals("熊猫", copy.getAnswer());
		assertEquals("xm", copy.getAnswer_py());
		assertEquals("动物", copy.getType());
		assertTrue(copy.getIsUnlock());
		assertFalse(copy.getIsThrough());
	}
}
