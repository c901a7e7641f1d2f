package e.c.d.x;

import android.content.Context;

/**
 * Provides the shared {@link g_2} instance, creating it from the given {@link Context} on first use.
 */
public final class b_2 implements e.c.d.z.b_2 {

  public final Context a;

  public b_2(Context context) {
    this.a = context;
  }

  @Override
  public final Object get() {
    Context context = this.a;
    g_2 existing = g_2.a;
    g_2 storage;
    // Check and create under the class lock so concurrent callers all get the same single g_2.
    synchronized (g_2.class) {
      if (g_2.a == null) {
        g_2.a = new g_2(context);
      }
      storage = g_2.a;
    }
    return storage;
  }
}
