/*
 * Serves as the thread factory of the executor DefaultHeartBeatInfo constructs, which has at most
 * one thread; every thread it makes has the same fixed name.
 */
package com.google.firebase.heartbeatinfo;

import java.util.concurrent.ThreadFactory;

/**
 * A {@link ThreadFactory} that constructs the named heartbeat {@link Thread} from a given
 * {@link Runnable}.
 */
public final class HeartBeatThreadFactory implements ThreadFactory {

  /**
   * One shared stateless factory, so all executors using it name their threads alike.
   */
  public static final HeartBeatThreadFactory INSTANCE = new HeartBeatThreadFactory();

  @Override
  public final Thread newThread(Runnable r) {
    // The thread is not marked as a daemon here, so it inherits daemon status from the thread that
    // creates it.
    return new Thread(r, "heartbeat-information-executor");
  }
}
