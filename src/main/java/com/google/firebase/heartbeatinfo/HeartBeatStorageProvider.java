/*
 * Lazily creates the process-wide HeartBeatInfoStorage in its static instance field and hands it
 * out. The storage is built from the Context of whichever provider runs first; contexts held by
 * later providers are never used to build it.
 */
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.inject.Provider;

/**
 * Provides the shared {@link HeartBeatInfoStorage} instance, creating it from the given
 * {@link Context} on first use.
 */
public final class HeartBeatStorageProvider implements Provider<HeartBeatInfoStorage> {

  public final Context context;

  public HeartBeatStorageProvider(Context context) {
    this.context = context;
  }

  @Override
  public final HeartBeatInfoStorage get() {
    HeartBeatInfoStorage storage;
    // Check and create under the class lock so concurrent callers all get the same single storage.
    synchronized (HeartBeatInfoStorage.class) {
      if (HeartBeatInfoStorage.instance == null) {
        HeartBeatInfoStorage.instance = new HeartBeatInfoStorage(context);
      }
      storage = HeartBeatInfoStorage.instance;
    }
    return storage;
  }
}
