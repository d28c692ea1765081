/*
 * Builds the database by creating SelectActivity after deleting the file. Then checks that
 * queryGtId returns only chapters with a larger id, in ascending order.
 */
package com.calbeto.figure.by213.service;

import static org.junit.Assert.*;

import com.android.dreamwork.diehardguesspic.SelectActivity;
import com.calbeto.figure.by213.model.Chapters;
import com.calbeto.figure.by213.utils.Utils;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChaptersServiceTest {

	@Test
	public void queryGtIdGivesLaterChaptersInOrder() {
		new File(Utils.DB_PATH + Utils.DB_NAME).delete();
		// create alone runs onCreate, which is all that createDB needs, so no resume or list is
		// built.
		Robolectric.buildActivity(SelectActivity.class).create();
		ChaptersService service = new ChaptersService();
		List later = service.queryGtId(1);
		service.closeDB();
		assertEquals(2, later.size());
		assertEquals(Integer.valueOf(2), ((Chapters) later.get(0)).getId());
		assertEquals("第三章", ((Chapters) later.get(1)).getName());
		// The third chapter is still locked at install.
		assertFalse(((Chapters) later.get(1)).getIsUnlock());
	}
}
