/*
 * Plays short audio cues from raw resources, but only while the ringer is in normal mode, so
 * silent and vibrate modes suppress every cue. Each Play method looks up the AudioManager from the
 * given context and checks the ringer mode. It then calls Stop to free whatever clip the static
 * field holds, and creates and starts a player for its own resource. Because that field is shared
 * by all calls, a new cue cuts off one still sounding. A failed create is logged, not thrown, and
 * leaves the field null.
 */
package com.drarotec.poochto5kfree;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * Static helper that plays one sound clip per call. Each Play method releases the previous clip and
 * overwrites the shared player field, so Stop acts only on the clip created last.
 */
public abstract class Player extends MediaPlayer {
	
	/**
	 * Holds the player made by the latest Play call. It is null before the first call and after a
	 * create that failed.
	 */
	private static MediaPlayer mediaPlayer = null;
	/**
	 * Reassigned on every Play call and read only for the ringer mode, so callers may pass any
	 * context that reaches the audio service.
	 */
	private static AudioManager audioManager;
	
public static void PlayOneBeep(Context context) {
	audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	// RINGER_MODE_SILENT and RINGER_MODE_VIBRATE skip the whole block, so the previous clip is
	// neither stopped nor replaced.
	if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
	{
		// Releasing before the field is overwritten keeps the old player from being dropped while
		// it still holds native audio resources.
		Stop();
		// MediaPlayer.create returns an already prepared player, or null on failure, which is why
		// start can follow it without a prepare call.
		mediaPlayer = MediaPlayer.create(context, R.raw.beep);
		if(null != mediaPlayer)
			mediaPlayer.start();
		else
			Log.e("MediaPlayer", "MediaPlayer is null");
	}
}

public static void PlayTwoBeeps(Context context) {
	audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
	{
		Stop();
		// Same sequence as PlayOneBeep, differing only in the raw resource played.
		mediaPlayer = MediaPlayer.create(context, R.raw.beep2);
		if(null != mediaPlayer)
			mediaPlayer.start();
		else
			Log.e("MediaPlayer", "MediaPlayer is null");
	}
}

public static void PlayEndBeep(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
        {
                Stop();
                mediaPlayer = MediaPlayer.create(context, R.raw.end);
                if(null != mediaPlayer)
                        mediaPlayer.start();
                else
                        Log.e("MediaPlayer", "MediaPlayer is null");
        }
}

public static void PlayWarmup(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
        {
                Stop();
                mediaPlayer = MediaPlayer.create(context, R.raw.warmup);
                if(null != mediaPlayer)
                        mediaPlayer.start();
                else
                        Log.e("MediaPlayer", "MediaPlayer is null");
        }
}

public static void PlayCooldown(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
        {
                Stop();
                mediaPlayer = MediaPlayer.create(context, R.raw.cooldown);
                if(null != mediaPlayer)
                        mediaPlayer.start();
                else
                        Log.e("MediaPlayer", "MediaPlayer is null");
        }
}

public static void PlayComplete(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
        {
                Stop();
                mediaPlayer = MediaPlayer.create(context, R.raw.complete);
                if(null != mediaPlayer)
                        mediaPlayer.start();
                else
                        Log.e("MediaPlayer", "MediaPlayer is null");
        }
}

public static void PlayRunning(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
        {
                Stop();
                mediaPlayer = MediaPlayer.create(context, R.raw.running);
                if(null != mediaPlayer)
                        mediaPlayer.start();
                else
                        Log.e("MediaPlayer", "MediaPlayer is null");
        }
}

public static void PlayWalking(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
        {
                Stop();
                mediaPlayer = MediaPlayer.create(context, R.raw.walking);
                if(null != mediaPlayer)
                        mediaPlayer.start();
                else
                        Log.e("MediaPlayer", "MediaPlayer is null");
        }
}

public static void PlayHalfWay(Context context) {
	audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
        {
                Stop();
                mediaPlayer = MediaPlayer.create(context, R.raw.halfwaythere);
                if(null != mediaPlayer)
                        mediaPlayer.start();
                else
                        Log.e("MediaPlayer", "MediaPlayer is null");
        }
}

/**
 * A null field, meaning no clip yet or a failed create, makes this a no-op.
 */
public static void Stop()
{
	if(null != mediaPlayer)
		mediaPlayer.release();
}

}
