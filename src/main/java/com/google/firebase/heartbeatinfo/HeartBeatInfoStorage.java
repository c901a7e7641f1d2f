/*
 * Keeps the last millisecond time recorded for each key in the SharedPreferences file
 * FirebaseAppHeartBeat. It answers whether a given time falls on a new day for a key by comparing
 * formatted day strings. HeartBeatStorageProvider creates the one instance and keeps it in the
 * static field, and callers then use the synchronized check, which both reads and writes.
 */
package com.google.firebase.heartbeatinfo;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Provides persistent storage for heartbeat information.
 *
 * <p>Stores, per tag, the time at which a heartbeat was last registered.
 */
public class HeartBeatInfoStorage {

  /**
   * This field is written only by HeartBeatStorageProvider under the class lock and stays null
   * until that provider's first get.
   */
  public static HeartBeatInfoStorage instance;

  /**
   * The day key includes the time zone name, so equal dates in different zones compare unequal.
   */
  public static final SimpleDateFormat FORMATTER = new SimpleDateFormat("dd/MM/yyyy z");

  /**
   * Shared preferences for storing heartbeats.
   */
  public final SharedPreferences sharedPreferences;

  public HeartBeatInfoStorage(Context context) {
    sharedPreferences = context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
    context.getSharedPreferences("FirebaseAppHeartBeatStorage", Context.MODE_PRIVATE);
  }

  /**
   * Stores the time for the id and returns true unless a time on the same day was already stored.
   */
  public synchronized boolean shouldSendSdkHeartBeat(String id, long dateMillis) {
    if (sharedPreferences.contains(id)) {
      // The -1 default is not reached here because the key was just checked.
      long previousTime = sharedPreferences.getLong(id, -1);
      Date previousDate = new Date(previousTime);
      Date date = new Date(dateMillis);

      // Example: stored 23:59 then called at 00:01 the next day, the dates differ and true is
      // returned.
      if (!FORMATTER.format(previousDate).equals(FORMATTER.format(date))) {
        // apply writes in the background, but the in-memory value updates at once for later calls.
        sharedPreferences.edit().putLong(id, dateMillis).apply();
        return true;
      }
      // When the day string is the same, the stored time is left alone, so the key keeps the first
      // time recorded on that day.
      return false;
    } else {
      sharedPreferences.edit().putLong(id, dateMillis).apply();
      return true;
    }
  }
}
