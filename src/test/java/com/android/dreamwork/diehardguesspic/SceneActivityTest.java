/*
 * Drives SceneActivity under Robolectric the way a player would, entering through SelectActivity.
 * setUp deletes the database so every test starts from the asset script, registers fake media for
 * each sound and records every MediaPlayer created. open taps a level in the list, builds the
 * scene from the intent that was started, and waits until the slots and gold show. Because the
 * scene's results arrive later, checks poll with waitFor. Gold is checked both on screen and in
 * the stored type-1 config row.
 */
package com.android.dreamwork.diehardguesspic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calbeto.figure.by213.service.CheckpointService;
import com.calbeto.figure.by213.service.ConfigService;
import com.calbeto.figure.by213.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SceneActivityTest {
	private SelectActivity select;
	private SceneActivity scene;
	/**
	 * This is a CopyOnWriteArrayList because players are added from sound threads while the test
	 * thread streams over the list.
	 */
	private final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();

	@Before
	public void setUp() {
		// Deleting the file makes createDB rebuild it, so gold and unlocks changed by one test do
		// not carry into the next.
		new File(Utils.DB_PATH + Utils.DB_NAME).delete();
		for (int id : new int[] { R.raw.click_correct, R.raw.click_error_1, R.raw.go_next_level,
				R.raw.coin, R.raw.click, R.raw.unlock }) {
			// A shadow player can be prepared only for a data source with registered info. Here
			// 100 is the duration in milliseconds and 0 the preparation delay.
			ShadowMediaPlayer.addMediaInfo(sound(id), new ShadowMediaPlayer.MediaInfo(100, 0));
		}
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		select = Robolectric.buildActivity(SelectActivity.class).setup().get();
	}

	private static DataSource sound(int id) {
		// This must equal the data source the app's players are given, or addMediaInfo and the
		// equality in waitForSound both miss it.
		return DataSource.toDataSource("android.resource://"
				+ RuntimeEnvironment.getApplication().getPackageName() + "/" + id);
	}

	/**
	 * Polls up to 1000 rounds of 10 ms, about ten seconds. Each round first idles the main looper
	 * so posted work and UI updates run, so work that is already queued is seen on the first pass.
	 */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("timed out");
	}

	/** Opens the n-th level of the list as a player taps it, and waits for its data. */
	private void open(int n) throws InterruptedException {
		ArrayList<View> levels = new ArrayList<>();
		// Every level text contains 关, so this collects all levels in layout order across
		// chapters, locked ones included. n counts from 1.
		select.findViewById(R.id.select_content_layout).findViewsWithText(levels, "关",
				View.FIND_VIEWS_WITH_TEXT);
		levels.get(n - 1).performClick();
		// Robolectric does not launch the started activity itself, so the intent is replayed into
		// a new SceneActivity.
		Intent started = shadowOf(select).getNextStartedActivity();
		scene = Robolectric.buildActivity(SceneActivity.class, started).setup().get();
		// Slots and gold are filled after start, so the test waits for both before acting.
		waitFor(() -> slots().getChildCount() > 0 && gold().length() > 0);
	}

	private ViewGroup slots() {
		return scene.findViewById(R.id.scene_answer_key_layout);
	}

	private String slot(int i) {
		return ((TextView) slots().getChildAt(i).findViewById(R.id.text_item_text)).getText().toString();
	}

	private String gold() {
		return ((TextView) scene.findViewById(R.id.scene_gold_number_text)).getText().toString();
	}

	/**
	 * FIND_VIEWS_WITH_TEXT matches case-insensitive substrings, so the exact compare keeps a key
	 * such as A from matching another button whose text contains it.
	 */
	private Button key(String text) {
		ArrayList<View> found = new ArrayList<>();
		scene.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		for (View view : found) {
			if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
				return (Button) view;
			}
		}
		throw new AssertionError("no key " + text);
	}

	private void type(String letters) {
		for (char c : letters.toCharArray()) {
			key(c + "").performClick();
		}
	}

	private PopupWindow popup() {
		// This is the latest popup shown in the application, so after two popups only the newer
		// one is returned.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private View inPopup(int id) {
		return popup().getContentView().findViewById(id);
	}

	private PopupWindow waitForPopup(int id) throws InterruptedException {
		// The popup must be showing and hold the given view, so an earlier popup with other
		// content does not end the wait.
		waitFor(() -> popup() != null && popup().isShowing() && inPopup(id) != null);
		return popup();
	}

	private String storedGold() {
		// A fresh service reads the stored row, proving the gold was written to the database and
		// not only shown.
		ConfigService service = new ConfigService();
		String value = service.queryByType(1).getValue();
		service.closeDB();
		return value;
	}

	@Test
	public void loadsLevelWithSlotsAndKeyboard() throws Exception {
		open(1);
		assertEquals("水果", ((TextView) scene.findViewById(R.id.scene_type_text)).getText().toString());
		assertEquals("第1关", ((TextView) scene.findViewById(R.id.scene_checkpoint_text)).getText().toString());
		assertNotNull(((android.widget.ImageView) scene.findViewById(R.id.scene_question_img)).getDrawable());
		// The level-1 answer has two characters, so there are two empty slots.
		assertEquals(2, slots().getChildCount());
		assertEquals("", slot(0));
		// key throws when a letter is absent, so these loops assert that every letter of both key
		// lists is on screen.
		for (Object letter : Utils.key1List) key((String) letter);
		for (Object letter : Utils.key4List) key((String) letter);
		key("删除");
	}

	/** Sounds run on their own threads, so a later one may replace an earlier one at once. */
	private void waitForSound(int id) throws InterruptedException {
		// Any player ever created with that source counts, so the check still passes if a later
		// sound has already replaced this one.
		waitFor(() -> players.stream().anyMatch(player -> sound(id).equals(player.getDataSource())));
	}

	@Test
	public void firstEntryPaysGoldOnce() throws Exception {
		open(1);
		assertEquals("350", gold());
		assertEquals("350", storedGold());
		scene.finish();
		// Opening the same level again must still show 350, so the entry payment is made only
		// once.
		open(1);
		assertEquals("350", gold());
	}

	@Test
	public void keysFillAndDeleteSlotsWithSound() throws Exception {
		open(1);
		type("P");
		assertEquals("P", slot(0));
		waitForSound(R.raw.unlock);
		key("删除").performClick();
		assertEquals("", slot(0));
		// With both slots full no further letter can be entered, so the keys are disabled.
		type("PX");
		assertFalse(key("A").isEnabled());
	}

	@Test
	public void rightGuessClearsLevelAndPaysOnce() throws Exception {
		open(1);
		// A right guess in letters is replaced by the answer's characters, as slot 0 shows.
		type("PG");
		waitForPopup(R.id.finish_reward_layout);
		assertEquals("苹", slot(0));
		waitForSound(R.raw.click_correct);
		assertEquals("第1关", ((TextView) inPopup(R.id.finish_checkpoint_txt)).getText().toString());
		assertEquals("苹果", ((TextView) inPopup(R.id.finish_answer_txt)).getText().toString());
		assertEquals(View.VISIBLE, inPopup(R.id.finish_reward_layout).getVisibility());
		// Clearing pays 10, so the 350 held after entry becomes 360, and level 2 is unlocked.
		waitFor(() -> gold().equals("360"));
		assertEquals("360", storedGold());
		CheckpointService levels = new CheckpointService();
		assertTrue(levels.queryById(1).getIsThrough());
		assertTrue(levels.queryById(2).getIsUnlock());
		levels.closeDB();
		// Replaying empties the slots and closes the popup. The second clear then shows no reward
		// and gold stays at 360, so a level pays only once.
		inPopup(R.id.finish_refresh_btn).performClick();
		assertEquals("", slot(0));
		assertFalse(popup().isShowing());
		type("PG");
		waitForPopup(R.id.finish_reward_layout);
		assertEquals(View.GONE, inPopup(R.id.finish_reward_layout).getVisibility());
		assertEquals("360", storedGold());
	}

	@Test
	public void wrongGuessClearsSlotsAfterASecond() throws Exception {
		open(1);
		// Both slots filled wrongly give the error sound and disable the keys. After about a
		// second both slots empty and the keys come back.
		type("AB");
		waitForSound(R.raw.click_error_1);
		assertEquals("B", slot(1));
		assertFalse(key("C").isEnabled());
		waitFor(() -> key("C").isEnabled());
		assertEquals("", slot(0));
		assertEquals("", slot(1));
	}

	@Test
	public void revealWithEnoughGoldClearsLevel() throws Exception {
		open(1);
		scene.findViewById(R.id.scene_answer_layout).performClick();
		waitForPopup(R.id.finish_answer_txt);
		assertEquals("果", slot(1));
		// In all, gold falls from 350 to 310, the net result of the reveal and the clear.
		waitFor(() -> gold().equals("310"));
		assertEquals("310", storedGold());
	}

	@Test
	public void revealWithLittleGoldOpensWallWhoseButtonsShutIt() throws Exception {
		open(1);
		// Gold is set to 20 while the scene is finished, so the next open reads the low amount and
		// a reveal opens the wall instead.
		scene.finish();
		ConfigService service = new ConfigService();
		com.calbeto.figure.by213.model.Config config = service.queryByType(1);
		config.setValue("20");
		service.update(config);
		service.closeDB();
		open(1);
		scene.findViewById(R.id.scene_answer_layout).performClick();
		waitForPopup(R.id.wall_close_img).getContentView().findViewById(R.id.wall_close_img).performClick();
		assertFalse(popup().isShowing());
		scene.findViewById(R.id.scene_answer_layout).performClick();
		waitForPopup(R.id.wall_function_btn).getContentView().findViewById(R.id.wall_function_btn).performClick();
		assertFalse(popup().isShowing());
		// Closing the wall with either button leaves gold at 20, both on screen and in the
		// database.
		assertEquals("20", gold());
		assertEquals("20", storedGold());
	}

	@Test
	public void stopWindowResumesAndGoesHome() throws Exception {
		open(1);
		scene.findViewById(R.id.scene_stop_img).performClick();
		waitForPopup(R.id.stop_resume_btn).getContentView().findViewById(R.id.stop_resume_btn).performClick();
		assertFalse(popup().isShowing());
		assertFalse(scene.isFinishing());
		scene.findViewById(R.id.scene_stop_img).performClick();
		waitForPopup(R.id.stop_home_btn).getContentView().findViewById(R.id.stop_home_btn).performClick();
		assertTrue(scene.isFinishing());
	}

	@Test
	public void nextRunsThroughChaptersToTheLastLevel() throws Exception {
		open(1);
		// These are the answers to levels 1 to 4, which span the chapters. Each next loads the
		// following level in the same scene, which the title wait checks.
		String[] answers = { "PG", "XM", "TY", "PT" };
		for (int i = 0; i < answers.length; i++) {
			String name = "第" + (i + 1) + "关";
			waitFor(() -> ((TextView) scene.findViewById(R.id.scene_checkpoint_text)).getText().toString().equals(name));
			type(answers[i]);
			waitForPopup(R.id.finish_next_btn);
			if (i < answers.length - 1) {
				inPopup(R.id.finish_next_btn).performClick();
				// Right after next, the latest popup is still showing but is no longer the finish
				// popup.
				assertTrue(popup().isShowing() && inPopup(R.id.finish_next_btn) == null);
			}
		}
		// On the last level the next button is hidden, and by then every chapter is unlocked.
		assertEquals(View.GONE, inPopup(R.id.finish_next_btn).getVisibility());
		com.calbeto.figure.by213.service.ChaptersService chapters = new com.calbeto.figure.by213.service.ChaptersService();
		for (Object chapter : chapters.queryAll()) {
			assertTrue(((com.calbeto.figure.by213.model.Chapters) chapter).getIsUnlock());
		}
		chapters.closeDB();
	}

	@Test
	public void menuOpensLevelList() throws Exception {
		open(1);
		type("PG");
		waitForPopup(R.id.finish_menu_btn).getContentView().findViewById(R.id.finish_menu_btn).performClick();
		assertEquals(SelectActivity.class.getName(), shadowOf(scene).getNextStartedActivity().getComponent().getClassName());
		assertTrue(scene.isFinishing());
	}

	@Test
	public void shareSavesScreenshotAndOpensChooser() throws Exception {
		open(1);
		scene.findViewById(R.id.scene_share_img).performClick();
		// The keys re-enable when sharing ends, which marks that the screenshot step is done.
		waitFor(() -> key("A").isEnabled());
		Intent chooser = shadowOf(scene).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Utils.SHARE_TEXT, share.getStringExtra(Intent.EXTRA_TEXT));
		File image = new File(((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertEquals(new File(Utils.FILE_PATH), image.getParentFile());
		byte[] head = java.nio.file.Files.readAllBytes(image.toPath());
		// Every JPEG file starts with the bytes FF D8, so the screenshot was saved as JPEG inside
		// FILE_PATH.
		assertEquals((byte) 0xFF, head[0]);
		assertEquals((byte) 0xD8, head[1]);
	}

	@Test
	public void failedScreenshotOpensNoChooserButUnlocksInput() throws Exception {
		File folder = new File(Utils.FILE_PATH);
		File[] shots = folder.listFiles();
		for (int i = 0; shots != null && i < shots.length; i++) {
			shots[i].delete();
		}
		folder.delete();
		// A plain file now sits where the screenshot folder belongs, so saving fails. The keys
		// must still re-enable and no chooser may start.
		assertTrue(folder.createNewFile());
		try {
			open(1);
			scene.findViewById(R.id.scene_share_img).performClick();
			waitFor(() -> key("A").isEnabled());
			assertNull(shadowOf(scene).getNextStartedActivity());
		} finally {
			// The blocking file is removed even when the test fails, so later tests can save
			// screenshots.
			folder.delete();
		}
	}

	@Test
	public void backKeyDoesNothing() throws Exception {
		open(1);
		// Both down and up are sent, because back handling may act on either event.
		scene.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		scene.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
		assertFalse(scene.isFinishing());
	}
}
