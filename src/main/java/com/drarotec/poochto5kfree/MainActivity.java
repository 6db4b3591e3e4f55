/*
 * Shows the workout days as a checkable list and opens SingleDay for the tapped row, passing its
 * position as the "id" extra. Each row's check mark mirrors the boolean stored under
 * "checked-<position>" in the private preferences file. CountdownTimer also writes that key when a
 * day ends. The list is re-synced from the file on create, restart and resume. The preferences and
 * the ListView are static so other classes can reach them directly, which only works once onCreate
 * has run.
 */
package com.drarotec.poochto5kfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class MainActivity extends Activity {

	private static final int RESULT_SETTINGS = 1;
	/**
	 * These are static so CountdownTimer can tick a row and read settings, and each onCreate
	 * replaces both.
	 */
	public static ListView listView;
	public static SharedPreferences sharedPreferences;
	public static String filename = "MySharedPreferences_p25k_free";
	private SharedPreferences.Editor editor;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		
		 listView = (ListView) findViewById(R.id.listview);
		 sharedPreferences = MainActivity.this.getSharedPreferences(filename, Context.MODE_PRIVATE);
		 editor = sharedPreferences.edit();

	
		String[] list_item_names = getResources().getStringArray(R.array.stringArray);
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
		        android.R.layout.simple_list_item_checked,list_item_names);
		listView.setAdapter(adapter); 
		
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
				int i, long id) {
				
				// In multiple-choice mode the tap has already flipped the row's check. This puts
				// it back to the stored value, so opening a day never changes its mark.
				if (sharedPreferences.getBoolean("checked-" + i, false) == false)	
				listView.setItemChecked(i, false);
				else
				listView.setItemChecked(i, true);
				
				
				Intent intent = new Intent(MainActivity.this,SingleDay.class);
				intent.putExtra("id", i);
				startActivity(intent);  	
		}
		});
		// This is set before checks are restored because setItemChecked records nothing while the
		// choice mode is none.
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
	
		for (int i=0; i < listView.getCount(); i++){
		

			 listView.setItemChecked(i, sharedPreferences.getBoolean("checked-" + i, false));
		
		}
		
		
		}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
	
	    
		case R.id.menu_settings:
	        Intent intent = new Intent(this,MainSettings.class);
	        // RESULT_SETTINGS is the request code that onActivityResult matches to copy the
	        // settings back.
	        startActivityForResult(intent,RESULT_SETTINGS);
	        break;
	        
		
		case R.id.menu_upgrade:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=com.drarotec.poochto5k")));
			break;
	        
		case R.id.menu_uncheck:
		for (int i=0; i < listView.getCount(); i++){
		// This commits once per row, then reads each key back so the row shows what was stored.
		editor.putBoolean("checked-" + i, false);
		editor.commit();
	    listView.setItemChecked(i, sharedPreferences.getBoolean("checked-" + i, false));
		}
	        break;

	    
	    }
		

	    return true;
	}
	
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
               switch (requestCode) {
                case RESULT_SETTINGS:
                	  // Copies the checkbox states into the named file that the timer reads. It
                	  // reads MainSettings' static fields, so it relies on that activity having
                	  // run onCreate.
                	  editor = sharedPreferences.edit();
                	  editor.putBoolean("beep", MainSettings.sounds.isChecked());
                	  editor.putBoolean("vibrate", MainSettings.vibrate.isChecked());
                	  editor.putBoolean("minutes", MainSettings.minutes.isChecked());
                	  editor.commit();
                break;

               }

        }
	
	
	
	protected void onResume(){
          super.onResume();
          
          listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
  		for (int i=0; i < listView.getCount(); i++){
  		
  		

  			listView.setItemChecked(i, sharedPreferences.getBoolean("checked-" + i, false));
  		

  		}
      }
	
	  @Override
	  protected void onRestart() {
	         super.onRestart();
	         
	         listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
	         for (int i=0; i < listView.getCount(); i++){
	       		
	       		

	       	    listView.setItemChecked(i, sharedPreferences.getBoolean("checked-" + i, false));
	       	
	       		}
	         
	     }
	  
	
	
}
