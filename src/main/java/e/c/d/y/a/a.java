package e.c.d.y.a;

import com.google.android.gms.tasks.Task;

/**
 * Both a and c yield String values, one wrapped in a Task.
 */
public interface a {

  /** Listener type accepted by {@link a#b}. */
  interface a_2 {}

  Task<String> a();

  void b(a_2 listener);

  String c();
}
