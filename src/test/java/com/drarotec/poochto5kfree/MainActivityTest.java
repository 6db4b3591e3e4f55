/*
 * Robolectric tests drive MainActivity and its two settings screens against the same shared
 * preferences file the app reads, seeding values before an activity starts and reading them back
 * afterwards. Started activities are captured by Robolectric shadows rather than launched, so each
 * test inspects the outgoing intent and builds the next screen itself. SingleDaySettings reads
 * MainActivity.sharedPreferences, so every settings screen is built only after MainActivity has
 * been set up.
 */
package com.drarotec.poochto5kfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.view.Window;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private SharedPreferences stored;

	@Before
	public void setUp() {
		stored = RuntimeEnvironment.getApplication()
				.getSharedPreferences(MainActivity.filename, Context.MODE_PRIVATE);
	}

	private MainActivity start() {
		// setup() takes the activity through create, start and resume, so the list is filled
		// before a test touches it.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Selects an item of the activity's own inflated options menu. */
	static void menu(Activity activity, int id) {
		// The id goes through the activity's own options menu, so its item handling runs as on a
		// real tap; the assertion fails if no item with that id handled it.
		assertTrue(activity.getWindow().performPanelIdentifierAction(
				Window.FEATURE_OPTIONS_PANEL, id, 0));
	}

	@Test
	public void listsThe36DaysWithTheirStoredChecks() {
		// commit() writes synchronously, so the value is in place before start() reads it. Index 4
		// is the fifth row: with three days a week, 4 / 3 + 1 = week 2 and 4 % 3 + 1 = day 2.
		stored.edit().putBoolean("checked-4", true).commit();
		ListView list = start().findViewById(R.id.listview);

		assertEquals(36, list.getCount());
		assertEquals("Week 1 - Day 1", list.getItemAtPosition(0));
		assertEquals("Week 2 - Day 2", list.getItemAtPosition(4));
		assertEquals("Week 12 - Day 3", list.getItemAtPosition(35));
		// Only the seeded row is checked; row 5 has no stored key and stays unchecked.
		assertTrue(list.isItemChecked(4));
		assertFalse(list.isItemChecked(5));
	}

	@Test
	public void tappingARowOpensThatDayAndKeepsItsStoredCheck() {
		stored.edit().putBoolean("checked-7", true).commit();
		MainActivity main = start();
		ListView list = main.findViewById(R.id.listview);

		// Position 7 goes to the list's item click listener, and the intent it starts is recorded
		// by the shadow.
		shadowOf(list).performItemClick(7);
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(SingleDay.class.getName(), opened.getComponent().getClassName());
		assertEquals(7, opened.getIntExtra("id", -1));
		// The click must not toggle the row's check: row 7 keeps its stored true and row 8 stays
		// false.
		assertTrue(list.isItemChecked(7));

		shadowOf(list).performItemClick(8);
		assertEquals(8, shadowOf(main).getNextStartedActivity().getIntExtra("id", -1));
		assertFalse(list.isItemChecked(8));
	}

	@Test
	public void uncheckAllClearsEveryRowAndStoredCheck() {
		stored.edit().putBoolean("checked-0", true).putBoolean("checked-35", true).commit();
		MainActivity main = start();

		menu(main, R.id.menu_uncheck);

		ListView list = main.findViewById(R.id.listview);
		assertEquals(0, list.getCheckedItemCount());
		// The default of true means a removed key would fail here, so the keys must be stored as
		// false, not deleted.
		assertFalse(stored.getBoolean("checked-0", true));
		assertFalse(stored.getBoolean("checked-35", true));
	}

	@Test
	public void upgradeOpensTheMarket() {
		MainActivity main = start();
		menu(main, R.id.menu_upgrade);

		Intent market = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		// The upgrade link points at the other package, without the "free" suffix the rate link
		// uses.
		assertEquals("market://details?id=com.drarotec.poochto5k", market.getDataString());
	}

	@Test
	public void settingsShowTheStoredValuesAndAreStoredOnReturn() {
		stored.edit().putBoolean("beep", false).commit();
		MainActivity main = start();
		menu(main, R.id.menu_settings);
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(MainSettings.class.getName(), open.getComponent().getClassName());

		// Builds the settings screen from the intent MainActivity started, then reads its static
		// checkboxes.
		Robolectric.buildActivity(MainSettings.class, open).setup();
		assertFalse(MainSettings.sounds.isChecked());
		assertFalse(MainSettings.vibrate.isChecked());
		assertFalse(MainSettings.minutes.isChecked());
		MainSettings.vibrate.setChecked(true);
		// Even with RESULT_CANCELED, the result reaching MainActivity must store the checkbox
		// states: beep stays false, vibrate becomes true from the edit above, minutes stays false.
		shadowOf(main).receiveResult(open, Activity.RESULT_CANCELED, null);

		assertFalse(stored.getBoolean("beep", true));
		assertTrue(stored.getBoolean("vibrate", false));
		assertFalse(stored.getBoolean("minutes", true));
	}

	@Test
	public void settingsDefaultToBeepOnly() {
		start();
		Robolectric.buildActivity(MainSettings.class).setup();
		// With nothing stored, only the beep box starts checked.
		assertTrue(MainSettings.sounds.isChecked());
		assertFalse(MainSettings.vibrate.isChecked());
		assertFalse(MainSettings.minutes.isChecked());
	}

	@Test
	public void rateAndMoreAppsOpenTheMarket() {
		start();
		MainSettings settings = Robolectric.buildActivity(MainSettings.class).setup().get();

		click(settings.findPreference("rate"));
		assertEquals("market://details?id=com.drarotec.poochto5kfree",
				shadowOf(settings).getNextStartedActivity().getDataString());
		click(settings.findPreference("apps"));
		Intent apps = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, apps.getAction());
		// Only the scheme is checked for the more-apps link.
		assertEquals("market", apps.getData().getScheme());
	}

	private static void click(Preference preference) {
		// Invokes the listener directly; a preference with no click listener makes this throw
		// NullPointerException.
		preference.getOnPreferenceClickListener().onPreferenceClick(preference);
	}

	@Test
	public void daySettingsShowWhetherTheDayIsDone() {
		stored.edit().putBoolean("checked-5", true).commit();
		start();

		// completed is static, so the second build replaces it and the last assertion sees day 6,
		// which has no stored key.
		Robolectric.buildActivity(SingleDaySettings.class,
				new Intent().putExtra("id", 5)).setup();
		assertTrue(SingleDaySettings.completed.isChecked());
		Robolectric.buildActivity(SingleDaySettings.class,
				new Intent().putExtra("id", 6)).setup();
		assertFalse(SingleDaySettings.completed.isChecked());
	}
}
