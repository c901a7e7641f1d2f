package e.c.d.x;

import android.content.Context;

import e.c.d.q.o;
import e.c.d.q.p;

/**
 * Creates the {@link d_2} from the context and the set of {@link e_2} of a container.
 */
public final class c_2 implements p {

  public static final c_2 a = new c_2();

  @Override
  public final Object a(o container) {
    // Builds a new d_2 on each call from the container's Context and every registered e_2.
    return new d_2(container.a(Context.class),
            container.b(e_2.class));
  }
}
