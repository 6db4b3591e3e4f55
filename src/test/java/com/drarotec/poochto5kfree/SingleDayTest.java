/*
 * Robolectric tests drive one workout day: its labels, the countdown of the current segment and of
 * the whole day, start and pause, skips, the end-of-day marking, the quit dialog and the menu.
 * Time moves only when run() idles the main looper, so each test decides exactly how many seconds
 * the timers see. Media players are counted through a ShadowMediaPlayer create listener, and the
 * shared preferences file is seeded before open() so the day reads the chosen settings at setup.
 */
package com.drarotec.poochto5kfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SingleDayTest {

	/**
	 * One shadow per MediaPlayer created during the test, in creation order; played() counts them
	 * by raw resource.
	 */
	private final List<ShadowMediaPlayer> sounds = new ArrayList<>();
	private SharedPreferences stored;
	private SingleDay day;

	@Before
	public void setUp() {
		stored = RuntimeEnvironment.getApplication()
				.getSharedPreferences(MainActivity.filename, Context.MODE_PRIVATE);
		// Every source reports a 200 ms duration and no preparation delay, so players can be
		// prepared from any raw resource.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
	}

	/** Starts MainActivity, then the day, as the app does. */
	private void open(Intent intent) {
		Robolectric.buildActivity(MainActivity.class).setup();
		// Each call builds a fresh MainActivity and a fresh SingleDay; day then points at the
		// newest screen, as the later opens in opensADayWithItsLabelsAndTimes rely on.
		day = Robolectric.buildActivity(SingleDay.class, intent).setup().get();
	}

	private void open(int id) {
		open(new Intent().putExtra("id", id));
	}

	private String text(int id) {
		return ((TextView) day.findViewById(id)).getText().toString();
	}

	private void tap(int id) {
		day.findViewById(id).performClick();
	}

	private static void run(int seconds) {
		// Advances the main looper's clock by whole seconds and runs every posted tick that falls
		// due; run(0) only runs what is already queued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/**
	 * Counts players created for the given raw resource; the tests treat each as one play.
	 */
	private int played(int raw) {
		int n = 0;
		for (ShadowMediaPlayer sound : sounds)
			if (sound.getSourceResId() == raw)
				n++;
		return n;
	}

	private long seconds(int id) {
		// Parses only the seconds format, such as "290 seconds"; a "5:00 minutes" text would throw
		// NumberFormatException.
		return Long.parseLong(text(id).replace(" seconds", ""));
	}

	/** A timer's first tick comes a few ms after its start, so a countdown may show a second less. */
	private void assertSegment(String number, String action, long main, long remain) {
		assertEquals(number, text(R.id.tv_numberOfReps));
		assertEquals(action, text(R.id.tv_action_label));
		assertEquals(main, seconds(R.id.chrono_main), 1);
		assertEquals(remain, seconds(R.id.chrono_remain), 1);
	}

	@Test
	public void opensADayWithItsLabelsAndTimes() {
		open(3);
		assertEquals("Week 2 - Day 1", text(R.id.tv_day_label));
		assertEquals("Good Luck!", text(R.id.tv_messages));
		// Day 3 starts with a 300-second warm-up, and the day countdown holds 1860 seconds over 14
		// segments.
		assertEquals("300 seconds", text(R.id.chrono_main));
		assertEquals("1860 seconds", text(R.id.chrono_remain));
		assertEquals("1 out of 14", text(R.id.tv_numberOfReps));
		assertEquals("Warm-up for: ", text(R.id.tv_action_label));
		// Skipping forward stays disabled until Start is pressed.
		assertFalse(day.findViewById(R.id.b_skip_forward).isEnabled());

		// With no "id" extra the day falls back to index 0, 18 segments totalling 1800 seconds.
		open(new Intent());
		assertEquals("Week 1 - Day 1", text(R.id.tv_day_label));
		assertEquals("1 out of 18", text(R.id.tv_numberOfReps));
		assertEquals("1800 seconds", text(R.id.chrono_remain));

		stored.edit().putBoolean("minutes", true).commit();
		open(3);
		// The minutes setting formats the same 300 and 1860 seconds as 5:00 and 31:00.
		assertEquals("5:00 minutes", text(R.id.chrono_main));
		assertEquals("31:00 minutes", text(R.id.chrono_remain));
	}

	@Test
	public void startPausesAndResumes() {
		open(3);
		tap(R.id.b_start_pause);
		assertEquals(1, played(R.raw.beep));
		assertTrue(day.findViewById(R.id.b_skip_back).isEnabled());
		run(10);
		assertSegment("1 out of 14", "Warm-up for: ", 290, 1850);

		tap(R.id.b_start_pause);
		// While paused, ten more seconds pass without changing either countdown.
		run(10);
		assertSegment("1 out of 14", "Warm-up for: ", 290, 1850);

		tap(R.id.b_start_pause);
		run(5);
		// Resuming continues from 290 and 1850, so five seconds later both read five less.
		assertSegment("1 out of 14", "Warm-up for: ", 285, 1845);
	}

	@Test
	public void segmentsFollowOnWithBeepsAndVibration() {
		stored.edit().putBoolean("vibrate", true).commit();
		open(0);
		tap(R.id.b_start_pause);
		Vibrator vibrator = (Vibrator) day.getSystemService(Context.VIBRATOR_SERVICE);

		// Day 0 opens with a 300-second warm-up, so after 301 seconds the 60-second run has lost
		// about a second: 59 left, and 1800 - 301 = 1499 for the day.
		run(301);
		assertSegment("2 out of 18", "Run for: ", 59, 1499);
		assertEquals(1, played(R.raw.beep2));
		// Entering a run plays beep2 and vibrates 0, 300, 300, 300 (delay, on, off, on in ms);
		// entering a walk plays the plain beep and one 300 ms vibration.
		assertArrayEquals(new long[] {0, 300, 300, 300}, shadowOf(vibrator).getPattern());

		run(60);
		// 60 seconds later the 90-second walk starts: 89 left, and 1499 - 60 = 1439.
		assertSegment("3 out of 18", "Walk for: ", 89, 1439);
		assertEquals(2, played(R.raw.beep));
		assertEquals(300, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void beepOffPlaysNothing() {
		stored.edit().putBoolean("beep", false).commit();
		open(0);
		tap(R.id.b_start_pause);
		run(360);
		assertEquals("3 out of 18", text(R.id.tv_numberOfReps));
		// With beep off no MediaPlayer is created, yet the segments still advance into the walk.
		assertTrue(sounds.isEmpty());
	}

	@Test
	public void skipsMoveOneSegmentAndSetTheRemainder() {
		// Day 28 holds 3180 seconds in 7 segments, and the day countdown includes the current
		// segment.
		open(28);
		tap(R.id.b_start_pause);

		tap(R.id.b_skip_forward);
		// Skipping the 300-second warm-up resets the remainder to 3180 - 300 = 2880, with the
		// 600-second run current.
		assertSegment("2 out of 7", "Run for: ", 600, 2880);
		tap(R.id.b_skip_back);
		assertSegment("1 out of 7", "Warm-up for: ", 300, 3180);
		tap(R.id.b_skip_back);
		// Skipping back from the first segment stays on it.
		assertSegment("1 out of 7", "Warm-up for: ", 300, 3180);

		// Six skips reach segment 7 and the seventh is ignored, leaving the cool-down's own 300
		// seconds as the day's remainder.
		for (int i = 0; i < 7; i++)
			tap(R.id.b_skip_forward);
		assertSegment("7 out of 7", "Cool-down for: ", 300, 300);
		run(10);
		// The timers keep running after skips, so ten seconds take both down to 290.
		assertSegment("7 out of 7", "Cool-down for: ", 290, 290);
	}

	@Test
	public void aWholeDayEndsDoneAndChecked() {
		open(22);
		tap(R.id.b_start_pause);
		// Day 22 ends after 2810 seconds and within the next 15.
		run(2810);
		assertEquals("Good Luck!", text(R.id.tv_messages));
		run(15);

		assertEquals("Well Done!", text(R.id.tv_messages));
		// Finishing marks the day in both the preferences file and MainActivity's static list.
		assertTrue(stored.getBoolean("checked-22", false));
		assertTrue(MainActivity.listView.isItemChecked(22));
		assertTrue(played(R.raw.end) > 0);
		// Every player except the newest must have reached END, that is, been released.
		for (ShadowMediaPlayer sound : sounds.subList(0, sounds.size() - 1))
			assertEquals(ShadowMediaPlayer.State.END, sound.getState());
	}

	@Test
	public void descriptionOpensAndCloses() {
		open(3);
		tap(R.id.tv_day_description);
		// A first tap shows the day's full text from the d2d1 string; a second tap restores the
		// label.
		assertEquals(day.getString(R.string.d2d1), text(R.id.tv_day_description));
		tap(R.id.tv_day_description);
		assertEquals("Workout description", text(R.id.tv_day_description));
	}

	private static void answer(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to quit this workout?",
				shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		// Draining the queue lets the button's handler, and any timer it restarts, run before the
		// next assertion.
		run(0);
	}

	@Test
	public void backAsksBeforeQuitting() {
		open(3);
		// Before the first start, Back and No leave the workout waiting for Start.
		day.onBackPressed();
		answer(DialogInterface.BUTTON_NEGATIVE);
		run(5);
		// The warm-up still shows its full 300 seconds.
		assertEquals("300 seconds", text(R.id.chrono_main));
		tap(R.id.b_start_pause);
		assertTrue(day.findViewById(R.id.b_skip_forward).isEnabled());
		run(5);
		day.onBackPressed();
		// While the dialog is up the countdown is held: ten seconds pass and it still reads about
		// 295.
		run(10);
		assertEquals(295, seconds(R.id.chrono_main), 1);
		answer(DialogInterface.BUTTON_NEGATIVE);
		// No resumes a running workout, so five more seconds bring it to 290.
		run(5);
		assertEquals(290, seconds(R.id.chrono_main), 1);

		// Paused, then Back and No: the workout stays paused until Start.
		tap(R.id.b_start_pause);
		day.onBackPressed();
		answer(DialogInterface.BUTTON_NEGATIVE);
		run(5);
		assertEquals(290, seconds(R.id.chrono_main), 1);
		tap(R.id.b_start_pause);
		run(5);
		// The day countdown tracks the segment: 1860 - 15 = 1845 after 15 running seconds.
		assertSegment("1 out of 14", "Warm-up for: ", 285, 1845);

		day.onBackPressed();
		answer(DialogInterface.BUTTON_POSITIVE);
		// Yes finishes the activity.
		assertTrue(day.isFinishing());
	}

	@Test
	public void menuOpensTheDaySettingsAndUpgrade() {
		open(3);
		MainActivityTest.menu(day, R.id.menu_settings);
		Intent settings = shadowOf(day).getNextStartedActivity();
		assertEquals(SingleDaySettings.class.getName(), settings.getComponent().getClassName());
		Robolectric.buildActivity(SingleDaySettings.class, settings).setup();
		SingleDaySettings.completed.setChecked(true);
		// Even with RESULT_CANCELED, the result must save the checkbox, so day 3's key becomes
		// true.
		shadowOf(day).receiveResult(settings, Activity.RESULT_CANCELED, null);
		assertTrue(stored.getBoolean("checked-3", false));

		MainActivityTest.menu(day, R.id.menu_upgrade);
		assertEquals("market://details?id=com.drarotec.poochto5k",
				shadowOf(day).getNextStartedActivity().getDataString());
	}
}
