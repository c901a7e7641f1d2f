package e.c.d.x;

import android.content.Context;

import e.c.d.q.a0;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Records the latest date on which a heartbeat was generated and returns a code for it.
 */
public class d_2 implements f_2 {

  public static final int a_4;

  /**
   * A store to persist the heartbeat data.
   */
  public e.c.d.z.b_2<g_2> b;

  static {
    a_4 = 0;
  }

  public d_2(Context context, Set<e_2> dependencies) {
    a0 provider = new a0<>(new b_2(context));
    new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), a.a);
    b = provider;
  }

  /**
   * Returns 4 if both the tag and the global heartbeat were recorded today for the first time,
   * 3 if only the global one, 2 if only the tag, and 1 otherwise.
   */
  @Override
  public int a(String heartBeatTag) {
    // One timestamp serves both checks, so tag and global beats are judged against the same day.
    long currentTime = System.currentTimeMillis();

    // The tag check relies on g_2's synchronized method; the global check also holds the instance
    // lock.
    boolean hasSdkBeatRecorded = b.get().a(heartBeatTag, currentTime);
    boolean hasGlobalBeatRecorded;
    g_2 storage = b.get();
    synchronized (storage) {
      hasGlobalBeatRecorded = storage.a("fire-global", currentTime);
    }

    // Example: a tag first seen today, on a day the global beat was already stored, yields 2.
    if (hasSdkBeatRecorded && hasGlobalBeatRecorded) {
      return 4;
    } else if (hasGlobalBeatRecorded) {
      return 3;
    } else if (hasSdkBeatRecorded) {
      return 2;
    } else {
      return 1;
    }
  }
}
