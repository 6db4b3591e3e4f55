/*
 * Holds a fixed twelve-week plan in four static maps keyed by day position 0–35, three days per
 * week. CreateMap fills them and must run before any lookup, since every map starts empty and get
 * returns null for a missing key. mapTimes gives each day's step durations in milliseconds,
 * mapTotalTimes a total in milliseconds as an Integer, mapDays a display label and mapDescription
 * a string resource id. The maps are raw types, so callers cast the values they get back.
 */
package com.drarotec.poochto5kfree;

import java.util.Map;
import java.util.TreeMap;

public class Data {
	
	/**
	 * TreeMap keeps the Integer keys in ascending order, so iterating any of these maps walks the
	 * days from first to last.
	 */
	public static Map mapTimes = new TreeMap();
	public static Map mapTotalTimes = new TreeMap();
	public static Map mapDescription = new TreeMap();
	public static Map mapDays = new TreeMap();
	
	/**
	 * Step lengths are in ms, and every array here starts and ends with 300000, which is 5
	 * minutes. For this day, 300000 + 8×60000 + 8×90000 + 300000 = 1800000, the value stored for
	 * key 0 in mapTotalTimes.
	 */
	public final static long[] week_1_1 = {300000,60000,90000,60000,90000,60000,
															 90000,60000,90000,60000,
															90000,60000,90000,60000,
															90000,60000,90000,300000};
	
	/**
	 * Both names point to the same array object as week_1_1. final fixes the reference, not the
	 * elements, so writing one element would change all three days.
	 */
	public final static long[] week_1_2 = week_1_1;
	public final static long[] week_1_3 = week_1_1;

	public final static long[] week_2_1 = {300000,90000,120000,90000,120000,90000,
	 									 120000,90000,120000,90000,120000,90000,
										 120000,300000};
		     							 
	/**
	 * This uses the same shared-array aliasing as week 1: three keys, one array.
	 */
	public final static long[] week_2_2 = week_2_1;
	public final static long[] week_2_3 = week_2_1;
	
	
	public final static long[] week_3_1 = {300000,90000,120000,180000,240000,90000,
										 120000,180000,300000};
	public final static long[] week_3_2 = {300000,180000,240000,180000,240000,180000,
										 240000,180000,300000};
	
	public final static long[] week_3_3 = {300000,180000,120000,180000,120000,180000,
										 120000,180000,300000};
	
	
	
	public final static long[] week_4_1 = {300000,180000,240000,360000,240000,180000,300000};
	public final static long[] week_4_2 = {300000,360000,240000,180000,240000,360000,300000};
	public final static long[] week_4_3 = {300000,180000,120000,360000,240000,180000,
										 120000,360000,300000};

	 
	/**
	 * Week 4 day 3 and week 5 days 1–2 share one array, and mapDescription gives keys 11–13 the
	 * same d4d3 text to match.
	 */
	public final static long[] week_5_1 = week_4_3;
	public final static long[] week_5_2 = week_4_3;
	public final static long[] week_5_3 = {300000,360000,240000,360000,240000,360000,300000};
	
	
	
	/**
	 * This day has five steps: 300000 + 3×480000 + 300000 = 2040000, the total stored under key
	 * 15.
	 */
	public final static long[] week_6_1 = {300000,480000,480000,480000,300000};
	public final static long[] week_6_2 = week_6_1;
	public final static long[] week_6_3 = {300000,420000,240000,420000,240000,420000,300000};
	
	
	
	/**
	 * Three-step days hold one long middle step between the two 300000 ends. Here 300000 + 1080000
	 * + 300000 = 1680000, the total under key 18.
	 */
	public final static long[] week_7_1 = {300000,1080000,300000};
	public final static long[] week_7_2 = {300000,480000,240000,480000,240000,480000,300000};
	public final static long[] week_7_3 = {300000,600000,240000,600000,300000};
	
	

	public final static long[] week_8_1 = {300000,1200000,300000};
	public final static long[] week_8_2 = {300000,420000,240000,900000,240000,420000,300000};
	public final static long[] week_8_3 = {300000,900000,240000,900000,300000};

	
	public final static long[] week_9_1 = {300000,1380000,300000};
	public final static long[] week_9_2 = {300000,600000,240000,600000,240000,600000,300000};
	public final static long[] week_9_3 = {300000,900000,240000,1080000,300000};

	
	
	
	public final static long[] week_10_1 = {300000,1500000,300000};
	public final static long[] week_10_2 = {300000,600000,240000,900000,240000,600000,300000};
	public final static long[] week_10_3 = {300000,1080000,240000,1080000,300000};

	public final static long[] week_11_1 = {300000,1620000,300000};
	public final static long[] week_11_2 = {300000,900000,240000,600000,240000,900000,300000};
	public final static long[] week_11_3 = {300000,1080000,240000,1200000,300000};
	


	
	public final static long[] week_12_1 = {300000,900000,240000,900000,240000,900000,300000};
	public final static long[] week_12_2 = {300000,1200000,240000,1200000,300000};
	public final static long[] week_12_3 =   {300000,1800000,300000};
	
	/**
	 * put replaces an existing key, so calling this more than once rewrites the same 36 entries in
	 * each map rather than adding new ones.
	 */
	public static void CreateMap (){
		
		// Key k is day (k % 3) + 1 of week (k / 3) + 1. For key 20, 20 / 3 = 6 and 20 % 3 = 2,
		// which gives Week 7 Day 3, as mapDays shows.
		mapTimes.put(0, week_1_1);
		mapTimes.put(1, week_1_2);
		mapTimes.put(2, week_1_3);
		mapTimes.put(3, week_2_1);
		mapTimes.put(4, week_2_2);
		mapTimes.put(5, week_2_3);
		mapTimes.put(6, week_3_1);
		mapTimes.put(7, week_3_2);
		mapTimes.put(8, week_3_3);
		mapTimes.put(9, week_4_1);
		mapTimes.put(10, week_4_2);
		mapTimes.put(11, week_4_3);
		mapTimes.put(12, week_5_1);
		mapTimes.put(13, week_5_2);
		mapTimes.put(14, week_5_3);
		mapTimes.put(15, week_6_1);
		mapTimes.put(16, week_6_2);
		mapTimes.put(17, week_6_3);
		mapTimes.put(18, week_7_1);
		mapTimes.put(19, week_7_2);
		mapTimes.put(20, week_7_3);
		mapTimes.put(21, week_8_1);
		mapTimes.put(22, week_8_2);
		mapTimes.put(23, week_8_3);
		mapTimes.put(24, week_9_1);
		mapTimes.put(25, week_9_2);
		mapTimes.put(26, week_9_3);
		mapTimes.put(27, week_10_1);
		mapTimes.put(28, week_10_2);
		mapTimes.put(29, week_10_3);
		mapTimes.put(30, week_11_1);
		mapTimes.put(31, week_11_2);
		mapTimes.put(32, week_11_3);
		mapTimes.put(33, week_12_1);
		mapTimes.put(34, week_12_2);
		mapTimes.put(35, week_12_3);
	
		// These int literals are boxed to Integer, unlike the long[] values in mapTimes, so a
		// reader must cast to Integer, not Long. Key 3 holds 1860000 = 300000 + 6×90000 + 6×120000
		// + 300000, the sum of week_2_1.
		mapTotalTimes.put(0, 1800000);
		mapTotalTimes.put(1, 1800000);
		mapTotalTimes.put(2, 1800000);
		mapTotalTimes.put(3, 1860000);
		mapTotalTimes.put(4, 1860000);
		mapTotalTimes.put(5, 1860000);
		mapTotalTimes.put(6, 1620000);
		mapTotalTimes.put(7, 2040000);
		mapTotalTimes.put(8, 1680000);
		mapTotalTimes.put(9, 1800000);
		mapTotalTimes.put(10, 1980000);
		mapTotalTimes.put(11, 2160000);
		mapTotalTimes.put(12, 2160000);
		mapTotalTimes.put(13, 2160000);
		mapTotalTimes.put(14, 2160000);
		mapTotalTimes.put(15, 2040000);
		mapTotalTimes.put(16, 2040000);
		mapTotalTimes.put(17, 2340000);
		mapTotalTimes.put(18, 1680000);
		mapTotalTimes.put(19, 2520000);
		mapTotalTimes.put(20, 2040000);
		mapTotalTimes.put(21, 1800000);
		mapTotalTimes.put(22, 2820000);
		mapTotalTimes.put(23, 2640000);
		mapTotalTimes.put(24, 1980000);
		mapTotalTimes.put(25, 2880000);
		mapTotalTimes.put(26, 2820000);
		mapTotalTimes.put(27, 2100000);
		mapTotalTimes.put(28, 3180000);
		mapTotalTimes.put(29, 3000000);
		mapTotalTimes.put(30, 2220000);
		mapTotalTimes.put(31, 3480000);
		mapTotalTimes.put(32, 3120000);
		mapTotalTimes.put(33, 3780000);
		mapTotalTimes.put(34, 3240000);
		mapTotalTimes.put(35, 2400000);
		
		// The labels follow the same key scheme as mapTimes, so one key finds a day's steps, its
		// total and its title.
		mapDays.put(0, "Week 1 - Day 1");
		mapDays.put(1, "Week 1 - Day 2");
		mapDays.put(2, "Week 1 - Day 3");
		mapDays.put(3, "Week 2 - Day 1");
		mapDays.put(4, "Week 2 - Day 2");
		mapDays.put(5, "Week 2 - Day 3");
		mapDays.put(6, "Week 3 - Day 1");
		mapDays.put(7, "Week 3 - Day 2");
		mapDays.put(8, "Week 3 - Day 3");
		mapDays.put(9, "Week 4 - Day 1");
		mapDays.put(10, "Week 4 - Day 2");
		mapDays.put(11, "Week 4 - Day 3");
		mapDays.put(12, "Week 5 - Day 1");
		mapDays.put(13, "Week 5 - Day 2");
		mapDays.put(14, "Week 5 - Day 3");
		mapDays.put(15, "Week 6 - Day 1");
		mapDays.put(16, "Week 6 - Day 2");
		mapDays.put(17, "Week 6 - Day 3");
		mapDays.put(18, "Week 7 - Day 1");
		mapDays.put(19, "Week 7 - Day 2");
		mapDays.put(20, "Week 7 - Day 3");
		mapDays.put(21, "Week 8 - Day 1");
		mapDays.put(22, "Week 8 - Day 2");
		mapDays.put(23, "Week 8 - Day 3");
		mapDays.put(24, "Week 9 - Day 1");
		mapDays.put(25, "Week 9 - Day 2");
		mapDays.put(26, "Week 9 - Day 3");
		mapDays.put(27, "Week 10 - Day 1");
		mapDays.put(28, "Week 10 - Day 2");
		mapDays.put(29, "Week 10 - Day 3");
		mapDays.put(30, "Week 11 - Day 1");
		mapDays.put(31, "Week 11 - Day 2");
		mapDays.put(32, "Week 11 - Day 3");
		mapDays.put(33, "Week 12 - Day 1");
		mapDays.put(34, "Week 12 - Day 2");
		mapDays.put(35, "Week 12 - Day 3");
		
		
		// These values are resource ids, not text, and must be resolved through a Context's
		// getString. Keys 0–2 and 3–5 each share one text, matching days that share one array.
		mapDescription.put(0, R.string.d1d1);
		mapDescription.put(1, R.string.d1d1);
		mapDescription.put(2, R.string.d1d1);
		
		mapDescription.put(3, R.string.d2d1);
		mapDescription.put(4, R.string.d2d1);
		mapDescription.put(5, R.string.d2d1);
		
		mapDescription.put(6, R.string.d3d1);
		mapDescription.put(7, R.string.d3d2);
		mapDescription.put(8, R.string.d3d3);
		
		
		mapDescription.put(9, R.string.d4d1);
		mapDescription.put(10, R.string.d4d2);
		mapDescription.put(11, R.string.d4d3);

		
		mapDescription.put(12, R.string.d4d3);
		mapDescription.put(13, R.string.d4d3);
		mapDescription.put(14, R.string.d5d3);

		mapDescription.put(15, R.string.d6d1);
		mapDescription.put(16, R.string.d6d1);
		mapDescription.put(17, R.string.d6d3);

		mapDescription.put(18, R.string.d7d1);
		mapDescription.put(19, R.string.d7d2);
		mapDescription.put(20, R.string.d7d3);

		mapDescription.put(21, R.string.d8d1);
		mapDescription.put(22, R.string.d8d2);
		mapDescription.put(23, R.string.d8d3);

		mapDescription.put(24, R.string.d9d1);
		mapDescription.put(25, R.string.d9d2);
		mapDescription.put(26, R.string.d9d3);

		mapDescription.put(27, R.string.d10d1);
		mapDescription.put(28, R.string.d10d2);
		mapDescription.put(29, R.string.d10d3);

		mapDescription.put(30, R.string.d11d1);
		mapDescription.put(31, R.string.d11d2);
		mapDescription.put(32, R.string.d11d3);

		mapDescription.put(33, R.string.d12d1);
		mapDescription.put(34, R.string.d12d2);
		mapDescription.put(35, R.string.d12d3);
		

		
		
	}
	

}
