package e.c.d.w;

/**
 * Handles events of type {@code T}.
 */

public interface b_2<T> {
    /**
     * @param event Event that has occurred.
     */
    void a(a<T> event);
}
