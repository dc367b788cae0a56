package com.jalvomex.learnmoney.managers;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.jalvomex.learnmoney.util.SoundFiles;

import java.io.IOException;

/**
 * Singleton playing the game's effects through a SoundPool and its music through one MediaPlayer.
 * While muted neither plays.
 */
public class SoundManager {
	private static SoundManager instance = null;

	private SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	/**
	 * Raw resource id to the SoundPool's sound id.
	 */
	private SparseIntArray sounds = new SparseIntArray();
	private MediaPlayer mediaPlayer = new MediaPlayer();
	private boolean muted;

	public static SoundManager getInstance(Context context) {
		if (instance == null) {
			instance = new SoundManager(context);
		}
		return instance;
	}

	private SoundManager(Context context) {
		SoundFiles.initSoundManager(context, this);
	}

	public void addSound(Context context, int resId) {
		sounds.put(resId, soundPool.load(context, resId, 1));
	}

	public void playSound(int resId) {
		if (!muted) {
			soundPool.play(sounds.get(resId), 1f, 1f, 1, 0, 1f);
		}
	}

	public MediaPlayer getMediaPlayer() {
		return mediaPlayer;
	}

	/**
	 * Plays a raw resource on the MediaPlayer, keeping the looping set on it before the call.
	 */
	public void playMediaPlayer(Context context, int resId) {
		if (muted) {
			return;
		}
		boolean looping = mediaPlayer.isLooping();
		mediaPlayer.reset();
		try {
			AssetFileDescriptor afd = context.getResources().openRawResourceFd(resId);
			mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			mediaPlayer.setLooping(looping);
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot play raw resource " + resId, e);
		}
	}

	public void stopMediaPlayer() {
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
	}

	public void setMuted(boolean muted) {
		this.muted = muted;
	}
}
