package e.c.d.q;

import java.util.Set;

/** Firebase components' container: one instance of a type, or the set of all of them. */
public interface o {
    <T> T a(Class<T> type);

    <T> Set<T> b(Class<T> type);
}
