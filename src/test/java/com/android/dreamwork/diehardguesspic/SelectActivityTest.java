/*
 * Checks SelectActivity against the database built by createDB, deleting the file before each
 * test. The helpers read a chapter item by index, a level text by chapter and index, and whether a
 * chapter's lock image is visible. Changes are written through the services while the activity
 * lives, then pause and resume rebuild the list, because setData runs only in onResume.
 */
package com.android.dreamwork.diehardguesspic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbeto.figure.by213.model.Chapters;
import com.calbeto.figure.by213.model.Checkpoint;
import com.calbeto.figure.by213.service.ChaptersService;
import com.calbeto.figure.by213.service.CheckpointService;
import com.calbeto.figure.by213.utils.Utils;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SelectActivityTest {

	@Before
	public void deleteDatabase() {
		new File(Utils.DB_PATH + Utils.DB_NAME).delete();
	}

	private static ViewGroup chapter(Activity activity, int index) {
		ViewGroup content = activity.findViewById(R.id.select_content_layout);
		return (ViewGroup) content.getChildAt(index);
	}

	private static View level(Activity activity, int chapter, int index) {
		ViewGroup levels = chapter(activity, chapter).findViewById(R.id.select_item_layout);
		return levels.getChildAt(index).findViewById(R.id.grid_item_txt);
	}

	private static boolean locked(Activity activity, int chapter) {
		return chapter(activity, chapter).findViewById(R.id.select_item_lock_img).getVisibility() == View.VISIBLE;
	}

	/** The start: what the launcher intent resolves to creates the database and lists the levels. */
	@Test
	public void launcherCreatesDatabaseAndListsLevels() throws Exception {
		// The launcher activity is resolved through the package manager, so the test follows the
		// manifest's launcher entry instead of naming a class.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0);
		Activity activity = Robolectric.buildActivity(
				(Class<Activity>) Class.forName(found.get(0).activityInfo.name), launch).setup().get();
		assertTrue(new File(Utils.DB_PATH + Utils.DB_NAME).exists());
		// There are three chapters and only the first is unlocked at install. Level numbers
		// continue across chapters.
		assertEquals(3, ((ViewGroup) activity.findViewById(R.id.select_content_layout)).getChildCount());
		assertFalse(locked(activity, 0));
		assertTrue(locked(activity, 1));
		assertEquals("第1关", ((TextView) level(activity, 0, 0)).getText().toString());
		assertEquals("第3关", ((TextView) level(activity, 1, 0)).getText().toString());
	}

	@Test
	public void onlyUnlockedLevelsOfUnlockedChaptersOpenTheScene() {
		ActivityController<SelectActivity> controller = Robolectric.buildActivity(SelectActivity.class).setup();
		Checkpoint checkpoint = new Checkpoint();
		// Level 3 is unlocked in the database while its chapter stays locked, so after resume its
		// text still gets no listener.
		checkpoint.setId(3);
		checkpoint.setIsUnlock(true);
		checkpoint.setIsThrough(false);
		CheckpointService service = new CheckpointService();
		service.update(checkpoint);
		service.closeDB();
		Activity activity = controller.pause().resume().get();
		// Level 2 is still locked at install, so neither of these clicks starts an activity.
		level(activity, 0, 1).performClick();
		level(activity, 1, 0).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		level(activity, 0, 0).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SceneActivity.class.getName(), started.getComponent().getClassName());
		// The extra carries level 1's id from the tag set in setData.
		assertEquals(1, started.getIntExtra("id", 0));
		activity.findViewById(R.id.select_back_img).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void listShowsNewLocksWhenItComesBack() {
		ActivityController<SelectActivity> controller = Robolectric.buildActivity(SelectActivity.class).setup();
		Chapters chapters = new Chapters();
		chapters.setId(2);
		chapters.setIsUnlock(true);
		ChaptersService service = new ChaptersService();
		service.update(chapters);
		service.closeDB();
		// The database change alone leaves the views as they were, and only the resume's setData
		// shows it.
		assertTrue(locked(controller.get(), 1));
		controller.pause().resume();
		assertFalse(locked(controller.get(), 1));
	}
}
