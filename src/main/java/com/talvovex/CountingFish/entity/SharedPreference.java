/*
 * Caches the passed level, current level and sound switch from the private preferences file
 * Savelevel. Absent keys default to 1, 1 and true. Each Edit method updates its cached field and
 * commits that one key immediately. Getters return only the cache, so writes made by another
 * instance after construction are not seen here.
 */
package com.talvovex.CountingFish.entity;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {
	private SharedPreferences s_preferences;
	private int levelpass;
	private int levelcurrent;
	private Boolean check_sound;
	public static final String LEVELPASS = "LEVELPASS";
	public static final String LEVELCURRENT = "LEVELCURRENT";
	public static final String CHECK_SOUND = "CHECK_SOUND";


	public SharedPreference(final Context context){
		s_preferences = context.getSharedPreferences("Savelevel", Context.MODE_PRIVATE);
		levelpass = s_preferences.getInt(SharedPreference.LEVELPASS,1);
		levelcurrent = s_preferences.getInt(SharedPreference.LEVELCURRENT,1);
		check_sound = s_preferences.getBoolean(SharedPreference.CHECK_SOUND,true);

	}
	
	public void EditPassedLevel(final int levelpass){
		this.levelpass = levelpass;
		final SharedPreferences.Editor editor = s_preferences.edit();
		editor.putInt(SharedPreference.LEVELPASS, levelpass);
		// commit writes synchronously on the calling thread and its boolean result is ignored, so
		// a failed write leaves the cache and the file out of step.
		editor.commit();
	}
	public void EditCurrentLevel(final int levelcurrent){
		this.levelcurrent = levelcurrent;
		final SharedPreferences.Editor editor = s_preferences.edit();
		editor.putInt(SharedPreference.LEVELCURRENT,levelcurrent );
		editor.commit();
	}
	/**
	 * A null argument fails with a NullPointerException when putBoolean unboxes it, after the
	 * cached field has already been set to null.
	 */
	public void EditCheckSound(final Boolean check_sound){
		this.check_sound = check_sound;
		final SharedPreferences.Editor editor = s_preferences.edit();
		editor.putBoolean(SharedPreference.CHECK_SOUND,check_sound );
		editor.commit();
	}
	
	public int getLevelPassed(){
		return levelpass;
	}
	public int getLevelCurrent(){
		return levelcurrent;
	}
	public Boolean getCheckSound(){
		return check_sound;
	}
}
