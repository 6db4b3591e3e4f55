/*
 * Shows the settings screen from a preference XML. It exposes its three checkboxes through static
 * fields, so MainActivity can copy their states into its own preferences file when this screen
 * returns. Two plain preferences open store pages when tapped.
 */
package com.drarotec.poochto5kfree;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class MainSettings extends PreferenceActivity {
	
	/**
	 * These are static and replaced on each onCreate, and they stay readable after the activity
	 * closes.
	 */
	public static CheckBoxPreference sounds,vibrate,minutes;
	private Preference apps,rate;
	
	 public void onCreate(Bundle savedInstanceState){
      super.onCreate(savedInstanceState);
      addPreferencesFromResource(R.xml.main_pref);
   
      sounds = (CheckBoxPreference) findPreference("beep"); 
      vibrate = (CheckBoxPreference) findPreference("vibrate");
      minutes = (CheckBoxPreference) findPreference("minutes");
      apps = findPreference("apps");
      rate = findPreference("rate");
      
      rate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
          
       	public boolean onPreferenceClick(Preference preference) {
       		
      
       		startActivity(new Intent(Intent.ACTION_VIEW, 
       				Uri.parse("market://details?id="+"com.drarotec.poochto5kfree")));
   			return true;
           	}
   		});
  
      apps.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
          
         	public boolean onPreferenceClick(Preference preference) {
         		
        
         		startActivity(new Intent(Intent.ACTION_VIEW, 
             			Uri.parse("market://search?q=pub:Example Publisher")));
     			return true;
             	}
     		});
      
      
      // Loads each box from MainActivity's file with the same defaults the timer uses: sounds on,
      // vibrate and minutes off. An unset key therefore shows as it behaves.
      sounds.setChecked(MainActivity.sharedPreferences.getBoolean("beep", true));
      vibrate.setChecked(MainActivity.sharedPreferences.getBoolean("vibrate", false));
      minutes.setChecked(MainActivity.sharedPreferences.getBoolean("minutes", false));
      
	 }
}
