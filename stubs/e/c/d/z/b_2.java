package e.c.d.z;

/** Firebase components' provider of a value. */
public interface b_2<T> {
    T get();
}
