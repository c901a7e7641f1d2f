package e.c.d.y.a;

import e.c.b.b.l.h_2;

/**
 * Both a and c yield String values, one wrapped in h_2.
 */
public interface a {

  /** Listener type accepted by {@link a#b}. */
  interface a_2 {}

  h_2<String> a();

  void b(a_2 listener);

  String c();
}
