/*
 * Produces a heartbeat code for a tag by asking the shared HeartBeatInfoStorage whether the tag
 * and the fixed key fire-global are each new for the current day. Each check also records the time
 * it was given. The storage is reached through a Lazy wrapped around HeartBeatStorageProvider, so
 * it is built on first get rather than in the constructor.
 */
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Records the latest date on which a heartbeat was generated and returns a code for it.
 */
public class DefaultHeartBeatInfo implements HeartBeatInfo {

  /**
   * A store to persist the heartbeat data.
   */
  public Provider<HeartBeatInfoStorage> storageProvider;

  public DefaultHeartBeatInfo(Context context, Set<HeartBeatConsumer> dependencies) {
    // The Context is kept by the provider and used for SharedPreferences when the storage is first
    // created.
    Lazy<HeartBeatInfoStorage> provider = new Lazy<>(new HeartBeatStorageProvider(context));
    new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), HeartBeatThreadFactory.INSTANCE);
    storageProvider = provider;
  }

  /**
   * Returns 4 if both the tag and the global heartbeat were recorded today for the first time,
   * 3 if only the global one, 2 if only the tag, and 1 otherwise.
   */
  @Override
  public int getHeartBeatCode(String heartBeatTag) {
    // One timestamp serves both checks, so tag and global beats are judged against the same day.
    long currentTime = System.currentTimeMillis();

    // The tag check relies on HeartBeatInfoStorage's synchronized method; the global check also
    // holds the instance lock.
    boolean hasSdkBeatRecorded = storageProvider.get().shouldSendSdkHeartBeat(heartBeatTag, currentTime);
    boolean hasGlobalBeatRecorded;
    HeartBeatInfoStorage storage = storageProvider.get();
    // The second get yields the same singleton as the first, so the lock taken here is the same
    // object whose synchronized method runs inside it.
    synchronized (storage) {
      hasGlobalBeatRecorded = storage.shouldSendSdkHeartBeat("fire-global", currentTime);
    }

    // Example: a tag first seen today, on a day the global beat was already stored, yields 2.
    if (hasSdkBeatRecorded && hasGlobalBeatRecorded) {
      return 4;
    } else if (hasGlobalBeatRecorded) {
      return 3;
    } else if (hasSdkBeatRecorded) {
      return 2;
    } else {
      // A second call for the same tag on the same day ends here, because the first call already
      // stored both keys for that day.
      return 1;
    }
  }
}
