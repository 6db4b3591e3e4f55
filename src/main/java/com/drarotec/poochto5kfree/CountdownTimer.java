/*
 * Runs one step of a day's interval workout on Android's CountDownTimer. Each tick writes the
 * remaining time to a TextView. Finishing either marks the day done or moves on to the next step.
 * The step index and the step array live in the SingleDay given to SetDay. Settings are read from
 * MainActivity's static preferences on each use, so those must exist before a timer is built.
 */
package com.drarotec.poochto5kfree;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.util.Log;
import android.widget.TextView;

public class CountdownTimer extends CountDownTimer {
	
	Context context;
	private TextView timerView;
	SingleDay singleDay;
	/**
	 * millisLeft holds the value from the latest tick, and Pause copies it into pauseValue, so a
	 * resume can be off by up to one countDownInterval.
	 */
	public long millisLeft, pauseValue;
	/**
	 * This Vibrator pattern waits 0 ms, buzzes 300 ms, pauses 300 ms and buzzes 300 ms again,
	 * giving two pulses.
	 */
	long[] pattern = {0,300,300,300};
	/**
	 * This field is created at construction, so MainActivity.sharedPreferences must already be set
	 * or construction throws.
	 */
	private SharedPreferences.Editor editor = MainActivity.sharedPreferences.edit();
	
    public CountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override  
    public void onTick(long millisUntilFinished) {
        
    	
    	
    // Seconds are zero-padded. 125000 ms gives 125 s, shown as "2:05 minutes" (2 min 5 s), and
    // 62000 ms shows "1:02 minutes".
    if (MainActivity.sharedPreferences.getBoolean("minutes", false) ==true)
            	timerView.setText((millisUntilFinished/1000)/60 + 
        				String.format(":%02d", (millisUntilFinished/1000) % 60)  + " " + "minutes");
            	else
        				timerView.setText(millisUntilFinished/1000 + " " + "seconds");
            millisLeft=millisUntilFinished;
        }
    
    /**
     * Must be called before start(), because onTick writes to this view with no null check.
     */
    public void SetView(TextView timer){
    	timerView = timer;
    }
  
   public void SetDay(SingleDay day){
	    singleDay = day;
   }

  @Override  
   public void onFinish() {
	singleDay.chrono_main.setText("0");
	singleDay.chrono_remain.setText("0");
	
	// On the last step, this ticks the day's list row and persists the same "checked-" key that
	// MainActivity reads back when it is shown again.
	if  (singleDay.i == singleDay.times.length-1)
		{
		MainActivity.listView.setItemChecked(singleDay.dayID, true);
		editor.putBoolean("checked-" + singleDay.dayID, true);
		editor.commit();
		  if (MainActivity.sharedPreferences.getBoolean("beep", true) ==true)
	    	 Player.PlayEndBeep(singleDay);
		  singleDay.tvMessages.setText("Well Done!");
		}
    // Any earlier step advances through SkipF, just as a manual skip would.
    if (singleDay.i!=singleDay.times.length-1){
    	SkipF();
    	}
   }  
  
   
   public void Start(){
	   start();
	   Log.i("Countdown Timer", "Started");
   }
   
   public void Stop(){
	   Player.Stop();
	   cancel();
	   Log.i("Countdown Timer", "Stoped");
   }
   
   public void SkipF(){
	   
	  
	   if (singleDay.i!=singleDay.times.length-1)
	   {
	   Stop();
	   singleDay.skipF();
	   // Notify reads singleDay.i, so it runs after skipF() to signal for whatever index that call
	   // leaves.
	   Notify();
	   }
	   
	   Log.i("Countdown Timer", "Skipped Forward");
	   
   }
  
   
   public void SkipB(){
	 
	   if (singleDay.i!=0){
		   Stop();
		   singleDay.skipB();
		   Notify();
		  }
	   
	   Log.i("Countdown Timer", "Skipped Back");
   }
   
   private void Notify(){
	   
	   Vibrator vibrator = (Vibrator) singleDay.getSystemService(Context.VIBRATOR_SERVICE);    
	   
	   // Index 0 or any even index gets one beep and a 300 ms buzz, each only when its own setting
	   // is on.
	   if (singleDay.i==0)
		   {
		   if (MainActivity.sharedPreferences.getBoolean("vibrate", false) ==true)
			   vibrator.vibrate(300);	  
		   
		   if (MainActivity.sharedPreferences.getBoolean("beep", true) ==true)
			   Player.PlayOneBeep(singleDay);	   
		   
		   }
	   else 
		       if (singleDay.i%2==0){
		    	   
		   if (MainActivity.sharedPreferences.getBoolean("vibrate", false) ==true)
			   vibrator.vibrate(300);	  
		   
		   if (MainActivity.sharedPreferences.getBoolean("beep", true)==true)	  
			   Player.PlayOneBeep(singleDay);
		   
		  
		      }
	   
	   // This check is separate from the one above. The last index gets one beep, and other odd
	   // indices get two beeps and the double-pulse pattern, where -1 means no repeat.
	   if (singleDay.i==singleDay.times.length-1)
	   	   { 
		   if (MainActivity.sharedPreferences.getBoolean("vibrate", false) ==true)
			   vibrator.vibrate(300);	  
		   
		   if (MainActivity.sharedPreferences.getBoolean("beep", true) ==true)
			   Player.PlayOneBeep(singleDay);
		   }
	   
	   else 
	       if (singleDay.i%2==1){

	   if (MainActivity.sharedPreferences.getBoolean("vibrate", false) ==true)
		   vibrator.vibrate(pattern, -1);
	   
	   
	   if (MainActivity.sharedPreferences.getBoolean("beep", true) ==true)
		   Player.PlayTwoBeeps(singleDay);
	   
	      }
	    
	   
   }

   public void Pause(){
     
	  pauseValue =  millisLeft ;
	  cancel();
	  Log.i("Countdown Timer", "Paused");
   }
   
   /**
    * A cancelled CountDownTimer cannot restart, so a new one comes from SingleDay.resumeCountdown.
    * Callers must replace their reference with the returned timer.
    */
   public CountdownTimer Resume(SingleDay singleDay, TextView timerView,long dayTime){
	   
    CountdownTimer countDown =	SingleDay.resumeCountdown(singleDay,timerView,dayTime);
	Log.i("Countdown Timer", "Resumed");   
	  
	return countDown;   
	   
   }

public void setContext(Context context) {
	this.context = context;
	
}

}
