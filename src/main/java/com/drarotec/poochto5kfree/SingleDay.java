/*
 * Runs one workout day as a row of timed segments, using the intent's "id" to pick the segment
 * lengths, the total time and the labels from Data. Two countdown timers run side by side: one for
 * the current segment, which is index i into times, and one for the time left in the whole
 * workout. The start/pause button toggles both timers through the running and paused flags. The
 * skip methods move i, restart the segment timer at the new index and rebuild the remaining-time
 * timer from sums of segment lengths. A partial wake lock is held while the timers run and is
 * released on pause, back press and destroy.
 */
package com.drarotec.poochto5kfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class SingleDay extends Activity implements View.OnClickListener {

	/**
	 * Read from the intent extra "id", defaulting to 0. It keys every Data map lookup and the
	 * "checked-" preference written after settings.
	 */
	public int dayID;
	public PowerManager.WakeLock wl;

	private AlertDialog.Builder alertDialogBuilder;
	private AlertDialog alertDialog;
	private SharedPreferences settings;
	private SharedPreferences.Editor editor;

	private static final int RESULT_SETTINGS = 1;
	private CountdownTimer mainTimer;
	private CountdownTimer remainTimer;
	private CountdownTimer elapsedTimer;

	/**
	 * Together with paused, this forms three states: not started (false, false), running (true,
	 * false) and paused (false, true).
	 */
	private Boolean running = false;
	private Boolean paused = false;
	private Boolean descriptionExpanded = false;

	/**
	 * These are static, so opening another day overwrites them for every instance.
	 */
	public static long[] times;
	public static long totalTime;

	protected TextView chrono_main, chrono_remain, chrono_elapsed;
	protected Button startPauseButton, skipF, skipB;
	protected TextView tvActionLabel, tvDayLabel, tvDayDescription,
			tvMessages, tvNumberOfReps;

	/**
	 * Index of the current segment. setAction, CreateMainTimer and updateRemainTimer all read it,
	 * so it must be moved before or after those calls as each one expects.
	 */
	int i = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PowerManager pm = (PowerManager) this.getSystemService(POWER_SERVICE);
		// A partial lock keeps the CPU awake with the screen off, so the timers keep counting. It
		// is only created here; acquireLock takes it.
		wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "P25K_free WakeLock");
		init();
	}

	private void init() {
		setContentView(R.layout.singleday);
		chrono_main = (TextView) findViewById(R.id.chrono_main);
		chrono_remain = (TextView) findViewById(R.id.chrono_remain);
		startPauseButton = (Button) findViewById(R.id.b_start_pause);
		skipB = (Button) findViewById(R.id.b_skip_back);
		skipF = (Button) findViewById(R.id.b_skip_forward);
		startPauseButton.setOnClickListener(this);
		skipF.setOnClickListener(this);
		skipB.setOnClickListener(this);

		// The skip buttons stay off until the first start, so i cannot move before the timers run.
		skipB.setClickable(false);
		skipF.setClickable(false);
		skipB.setEnabled(false);
		skipF.setEnabled(false);

		// Fills the Data maps read just below.
		Data.CreateMap();

		dayID = getIntent().getIntExtra("id", 0);
		times = (long[]) Data.mapTimes.get(dayID);
		// The map holds an Integer, which is unboxed and widened to long.
		totalTime = (Integer) Data.mapTotalTimes.get(dayID);

		startPauseButton.setBackgroundDrawable(getResources().getDrawable(
				android.R.drawable.ic_media_play));
		running = false;
		paused = false;

		tvActionLabel = (TextView) findViewById(R.id.tv_action_label);
		tvDayLabel = (TextView) findViewById(R.id.tv_day_label);
		tvDayDescription = (TextView) findViewById(R.id.tv_day_description);
		tvMessages = (TextView) findViewById(R.id.tv_messages);
		tvNumberOfReps = (TextView) findViewById(R.id.tv_numberOfReps);

		tvMessages.setText("Good Luck!");
		tvDayLabel.setText((String) Data.mapDays.get(dayID));

		tvDayDescription.setOnClickListener(this);

		// Both timers are built but not started; the first start press starts them.
		mainTimer = CreateMainTimer(times, chrono_main);
		remainTimer = CreateRemainTimer(totalTime, chrono_remain);

		setAction();
		
		// Kept for onActivityResult. The beep check in onClick reads
		// MainActivity.sharedPreferences directly.
		settings = MainActivity.sharedPreferences;
	}

	/**
	 * Reads the field i, not a parameter, so the caller must set i first. The initial onTick shows
	 * the full segment length before Start.
	 */
	private CountdownTimer CreateMainTimer(long[] times, TextView chrono) {
		CountdownTimer ct = new CountdownTimer(times[i], 1000L);
		ct.SetView(chrono);
		ct.SetDay(this);
		ct.onTick(times[i]);
		ct.setContext(getApplicationContext());
		return ct;
	}

	private CountdownTimer CreateRemainTimer(long totaltime, TextView chrono) {
		CountdownTimer ct = new CountdownTimer(totaltime, 1000L);
		ct.SetView(chrono);
		ct.SetDay(this);
		ct.onTick(totaltime);
		ct.setContext(getApplicationContext());
		return ct;
	}

	/**
	 * Index 0 is warm-up, odd indexes run and even ones walk, and the last index overrides that as
	 * cool-down. For 8 segments, i=2 shows "Walk for: " and "3 out of 8", and i=7 shows "Cool-down
	 * for: ".
	 */
	private void setAction() {
		tvNumberOfReps.setText((i + 1) + " out of " + times.length);

		if (i == 0) {
			tvActionLabel.setText("Warm-up for: ");
		} else if (i % 2 == 1)
			tvActionLabel.setText("Run for: ");
		else if (i % 2 == 0)
			tvActionLabel.setText("Walk for: ");
		if (i == times.length - 1)
			tvActionLabel.setText("Cool-down for: ");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.b_start_pause: {
			setAction();
			if (!running) {
				// The beep plays on both a fresh start and a resume, and the "beep" preference
				// defaults to true.
				if (MainActivity.sharedPreferences.getBoolean("beep", true)) {
					Player.PlayOneBeep(this);
				}
				// The paused flag separates a first start, which starts the built timers, from a
				// resume, which replaces them.
				if (!paused) {
					running = true;
					startPauseButton.setBackgroundDrawable(getResources()
							.getDrawable(android.R.drawable.ic_media_pause));

					skipB.setClickable(true);
					skipF.setClickable(true);
					skipB.setEnabled(true);
					skipF.setEnabled(true);

					mainTimer.Start();
					remainTimer.Start();
					acquireLock();
				} else {
					running = true;
					paused = false;
					startPauseButton.setBackgroundDrawable(getResources()
							.getDrawable(android.R.drawable.ic_media_pause));
					// Resume returns a new timer built from pauseValue, so the field must be
					// reassigned, or later Pause and Stop calls would hit the old timer.
					mainTimer = mainTimer.Resume(SingleDay.this, chrono_main,
							mainTimer.pauseValue);
					remainTimer = remainTimer.Resume(SingleDay.this,
							chrono_remain, remainTimer.pauseValue);
					acquireLock();
				}
			} else {
				paused = true;
				running = false;
				startPauseButton.setBackgroundDrawable(getResources()
						.getDrawable(android.R.drawable.ic_media_play));

				mainTimer.Pause();
				remainTimer.Pause();
				mainTimer.Stop();
				remainTimer.Stop();

				// A reference-counted wake lock throws if released while not held, hence the
				// check.
				if (wl.isHeld())
					wl.release();
			}
			break;
		}
		case R.id.b_skip_forward: {
			mainTimer.SkipF();
			setAction();
			break;
		}
		case R.id.b_skip_back: {
			mainTimer.SkipB();
			setAction();
			break;
		}
		case R.id.tv_day_description: {
			if (!descriptionExpanded) {
				descriptionExpanded = true;
				tvDayDescription.setMaxLines(30);
				tvDayDescription
						.setText(getResources().getString(
								(Integer) Data.mapDescription.get(dayID)));
				tvDayDescription.setCompoundDrawablesWithIntrinsicBounds(null,
						null, getResources().getDrawable(
								android.R.drawable.arrow_up_float), null);
			} else {
				descriptionExpanded = false;
				tvDayDescription.setMaxLines(1);
				tvDayDescription
						.setText(R.string.lbl_workout_description);
				tvDayDescription.setCompoundDrawablesWithIntrinsicBounds(null,
						null, getResources().getDrawable(
								android.R.drawable.arrow_down_float), null);
			}
			break;
		}
		}
	}

	/**
	 * Rebuilds the remaining-time timer only when the current segment is not the last. It then
	 * advances i and starts a fresh segment timer, forcing the running state even if the workout
	 * was paused.
	 */
	public void skipF() {
		if (i != times.length - 1) {
			remainTimer = updateRemainTimer(1);
			remainTimer.Start();

		}
		i++;
		paused = false;
		running = true;

		mainTimer = CreateMainTimer(times, chrono_main);
		mainTimer.Start();

		startPauseButton
				.setBackgroundDrawable(getResources().getDrawable(
						android.R.drawable.ic_media_pause));
		setAction();
	}

	/**
	 * Called before i changes. With direction = 1, remaining time runs from the segment after i.
	 * With direction = -1, it runs from segment i-1 to the end. Other values leave the old timer
	 * stopped and return it. Example: times {300, 600, 90}, totalTime 990. Forward at i=0 gives
	 * 990-300 = 690. Back at i=2 gives 600+90 = 690.
	 */
	private CountdownTimer updateRemainTimer(int direction) {

		// Stops the old timer first so two timers do not tick into the same view.
		remainTimer.Stop();
		long elapsed = 0;
		long remaining = 0;
		if (direction == 1) {

			for (int j = 0; j < i + 1; j++) {
				elapsed += times[j];
			}
			remainTimer = CreateRemainTimer(totalTime - elapsed, chrono_remain);
		}
		if (direction == -1) {

			for (int j = i - 1; j < times.length; j++) {
				remaining += times[j];
			}
			remainTimer = CreateRemainTimer(remaining, chrono_remain);
		}
		return remainTimer;
	}

	/**
	 * Mirrors skipF: the remaining-time timer is rebuilt from segment i-1 onward while i is still
	 * unchanged, and then i steps back.
	 */
	public void skipB() {
		if (i != 0) {
			remainTimer = updateRemainTimer(-1);
			remainTimer.Start();
		}

		i--;
		paused = false;
		running = true;

		mainTimer = CreateMainTimer(times, chrono_main);
		mainTimer.Start();

		startPauseButton
				.setBackgroundDrawable(getResources().getDrawable(
						android.R.drawable.ic_media_pause));
		setAction();
	}

	/**
	 * Builds and starts a timer at the given time in one step. Unlike the Create methods, it sets
	 * no application context.
	 */
	public static CountdownTimer resumeCountdown(SingleDay day, TextView chrono,
			long time) {
		CountdownTimer ct = new CountdownTimer(time, 1000L);
		ct.SetView(chrono);
		ct.onTick(time);
		ct.SetDay(day);
		ct.Start();
		return ct;
	}

	@Override
	public void onBackPressed() {

		// The workout is frozen while the dialog asks, and running lets "No" resume it. A workout not
		// yet started stays unpaused, so Start still starts it.
		mainTimer.Pause();
		remainTimer.Pause();
		paused = paused || running;

		if (wl.isHeld())
			wl.release();

		startPauseButton.setBackgroundDrawable(getResources().getDrawable(
				android.R.drawable.ic_media_play));

		alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder
				.setMessage("Are you sure you want to quit this workout?");
		alertDialogBuilder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// If the workout was not running, "No" leaves everything as it is, so a
						// not-started or already paused workout stays put.
						if (running) {
							paused = false;
							acquireLock();
							mainTimer = mainTimer.Resume(SingleDay.this,
									chrono_main, mainTimer.pauseValue);
							remainTimer = remainTimer.Resume(SingleDay.this,
									chrono_remain, remainTimer.pauseValue);
							startPauseButton.setBackgroundDrawable(getResources().getDrawable(
									android.R.drawable.ic_media_pause));
							alertDialog.dismiss();
						}
					}
				});
		alertDialogBuilder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						remainTimer.Stop();
						mainTimer.Stop();
						alertDialog.dismiss();
						// Calls the Activity's own back handling, which finishes the activity;
						// calling onBackPressed on this class would show the dialog again.
						SingleDay.super.onBackPressed();
					}
				});

		alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.singleday, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		switch (item.getItemId()) {
		case R.id.menu_settings:
			Intent i = new Intent(this, SingleDaySettings.class);
			i.putExtra("id", dayID);
			// RESULT_SETTINGS is the request code that onActivityResult matches to store the
			// completion flag.
			startActivityForResult(i, RESULT_SETTINGS);
			break;
		case R.id.menu_upgrade:
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=com.drarotec.poochto5k"));
			startActivity(intent);
			break;
		}

		return true;

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case RESULT_SETTINGS:
			// The completion state is read from SingleDaySettings' static checkbox, not from the
			// result Intent. resultCode is not checked, so any return from settings writes it.
			// commit writes synchronously.
			editor = settings.edit();
			editor.putBoolean("checked-" + dayID,
					SingleDaySettings.completed.isChecked());
			editor.commit();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (wl.isHeld())
			wl.release();
	}

	/**
	 * wl is created in onCreate, so the usual path acquires only when the lock is not held. That
	 * keeps the count at one, so the single release on pause, back or destroy frees it.
	 */
	protected void acquireLock() {
		if (wl == null) {
			PowerManager pm = (PowerManager) this
					.getSystemService(POWER_SERVICE);
			wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
					"P25K_free WakeLock");
		} else if (!wl.isHeld())
			wl.acquire();
	}

}
