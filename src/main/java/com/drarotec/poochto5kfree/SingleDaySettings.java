/*
 * Shows a preference screen whose "completed" checkbox starts from the stored "checked-" entry for
 * the day index passed in the intent's "id" extra.
 */
package com.drarotec.poochto5kfree;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;

/**
 * This is one day's settings screen. The checkbox is static so SingleDay.onActivityResult can
 * read it after this screen closes.
 */
public class SingleDaySettings extends PreferenceActivity {

	public static CheckBoxPreference completed;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.singleday_pref);

		completed = (CheckBoxPreference) findPreference("completed");
		// An intent without "id" reads "checked-0", the first day's key, and a key never stored
		// shows as unchecked.
		completed.setChecked(MainActivity.sharedPreferences.getBoolean(
				"checked-" + getIntent().getIntExtra("id", 0), false));
	}
}
