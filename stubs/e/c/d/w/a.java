package e.c.d.w;

/** Firebase components' event of type T, as handed to a {@link b_2} handler. */
public class a<T> {
}
