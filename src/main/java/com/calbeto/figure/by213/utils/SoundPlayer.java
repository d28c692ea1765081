/*
 * Plays background music and short sound effects from static state shared across the app. init
 * must run first, because it stores the Context, creates the MediaPlayer for musicIds[0] and loads
 * every entry of musicIds into a SoundPool. Music switches by releasing the current player and
 * creating one for another musicIds index. Two flags control whether music starts and whether
 * effects play.
 */
package com.calbeto.figure.by213.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.android.dreamwork.diehardguesspic.R;

import java.util.HashMap;
import java.util.Map;

public class SoundPlayer {

	private static SoundPlayer		soundPlayer	= null;

	private static boolean			musicSt		= true;

	private static MediaPlayer		music;

	private static int				musicId;
	
	private static final int[]		musicIds	= {
																	R.raw.click_correct,
																	R.raw.click_error_1,
																	R.raw.go_next_level,
																	R.raw.coin,
																	R.raw.click,
																	R.raw.unlock
																};

	private static Context			context;

	private static boolean			soundSt		= true;
	
	private static SoundPool soundPool;
	private static Map                           soundMap;

	private SoundPlayer() {
	}

	public static SoundPlayer getSoundPlayer() {
		if (null == soundPlayer) {
			soundPlayer = new SoundPlayer();
			
		}
		return soundPlayer;
	}
	
	public static void init(Context context){
		SoundPlayer.context = context;
		// Starts from the first resource; MediaPlayer.create returns a player that is already
		// prepared and ready to start.
		musicId = musicIds[0];
		
		initMusic();
		initSound();
	}
	
	private static void initMusic(){
		music = MediaPlayer.create(context,musicId);
	}
	
	private static void initSound(){
		// Up to 10 effects can play at once on the music stream.
		soundPool = new SoundPool(10,AudioManager.STREAM_MUSIC, 100);  
		// Keyed by the same index that changeAndPlayMusic takes.
		soundMap = new HashMap();
		for (int i = 0; i < musicIds.length; i++) {
			// load returns the pool's own sound id, and playSound later passes that id to play.
			soundMap.put(i, soundPool.load(context, musicIds[i], 1));
		}
	}
	
	public static void pauseMusic(){
		if(music.isPlaying()){
			music.pause();
		}
	}
	
	public static synchronized void changeAndPlayMusic(int musicType){
		// The old player is released before a new one is created from the chosen index; startMusic
		// then plays it only if music is enabled.
		if(music!=null){
			music.release();
		}
		musicId = musicIds[musicType];
		initMusic();
		startMusic();
	}
	
	public static void playSound(int soundIdToPlay){
		if(soundSt){
			Integer id = (Integer) soundMap.get(soundIdToPlay);
			// Plays at full volume on both channels, with priority 1, no loop and normal rate.
			if(null!=id)
				soundPool.play(id, 1, 1, 1, 0, 1);
		}
	}
	
	public static void boom(){
	}
	
	public static void startMusic(){
		if(musicSt){
			music.start();
		}
	}
	
	// 控制音乐播放
	public static void setMusicSt(boolean st) {
		musicSt = st;
		if (st) {
			// A stopped player can't start again, so a new one is created and prepared.
			music.release();
			initMusic();
			music.start();
		} else {
			music.stop();
		}
	}

	// 控制音效播放
	public static void setSoundSt(boolean st) {
		soundSt = st;
	}

	public static boolean isMusicSt() {
		return musicSt;
	}
	
	public static boolean isSoundSt() {
		return soundSt;
	}
}
