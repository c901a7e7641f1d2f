package e.c.d.w;

import com.google.firebase.events.Event;

/**
 * Handles events of type {@code T}.
 */

public interface b_2<T> {
    /**
     * @param event Event that has occurred.
     */
    void a(Event<T> event);
}
