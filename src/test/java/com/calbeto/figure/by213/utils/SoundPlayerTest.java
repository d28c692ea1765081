/*
 * Tests SoundPlayer's static sound and music switches under Robolectric. setUp registers fake
 * media for two raw sounds, records each MediaPlayer created and calls init. It then reaches the
 * private static soundPool by reflection to see which resources were played. Because SoundPlayer's
 * state is static, both switches are turned back on after every test.
 */
package com.calbeto.figure.by213.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.android.dreamwork.diehardguesspic.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SoundPlayerTest {
	private final List<ShadowMediaPlayer> players = new ArrayList<>();
	private ShadowSoundPool pool;

	@Before
	public void setUp() throws Exception {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		for (int id : new int[] { R.raw.click_correct, R.raw.coin }) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + pkg + "/" + id),
					new ShadowMediaPlayer.MediaInfo(100, 0));
		}
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		SoundPlayer.init(RuntimeEnvironment.getApplication());
		// The field is reached by the name soundPool, so renaming it breaks setUp.
		Field field = SoundPlayer.class.getDeclaredField("soundPool");
		field.setAccessible(true);
		pool = shadowOf((SoundPool) field.get(null));
	}

	/** The switches are static and outlive a test. */
	@After
	public void switchBackOn() {
		SoundPlayer.setSoundSt(true);
		SoundPlayer.setMusicSt(true);
	}

	@Test
	public void playSoundPlaysTheLoadedSoundUnlessSoundIsOff() {
		// Index 3 plays the coin resource, while the other loaded sound stays unplayed.
		SoundPlayer.playSound(3);
		assertTrue(pool.wasResourcePlayed(R.raw.coin));
		assertFalse(pool.wasResourcePlayed(R.raw.click_correct));
		pool.clearPlayed();
		SoundPlayer.setSoundSt(false);
		SoundPlayer.playSound(3);
		assertFalse(pool.wasResourcePlayed(R.raw.coin));
	}

	@Test
	public void pauseAndMusicOffStopTheMusicAndMusicOnPlaysItAgain() {
		SoundPlayer.changeAndPlayMusic(3);
		// The last recorded shadow is taken as the music player.
		ShadowMediaPlayer music = players.get(players.size() - 1);
		assertTrue(music.isReallyPlaying());
		SoundPlayer.pauseMusic();
		assertFalse(music.isReallyPlaying());
		SoundPlayer.changeAndPlayMusic(3);
		music = players.get(players.size() - 1);
		SoundPlayer.setMusicSt(false);
		// Turning music off stops the player rather than pausing it.
		assertEquals(ShadowMediaPlayer.State.STOPPED, music.getState());
		// Starting a stopped player throws on a device.
		music.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		SoundPlayer.setMusicSt(true);
		// With ASSERT set, restarting the stopped player would fail, so the player checked here is
		// the newest one.
		assertTrue(players.get(players.size() - 1).isReallyPlaying());
		SoundPlayer.setMusicSt(false);
		// While music is off, changeAndPlayMusic does not start playing.
		SoundPlayer.changeAndPlayMusic(3);
		assertFalse(players.get(players.size() - 1).isReallyPlaying());
	}
}
