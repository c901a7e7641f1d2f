package e.c.d.w;

import java.util.concurrent.Executor;

/** Registers handlers for event types. */
public interface d_2 {
    /**
     * Registers a handler for the given event type.
     * @param eventType The type of event
     * @param subscriber A subscriber
     */
    <T> void a(Class<T> eventType, b_2<? super T> subscriber);

    /**
     * Registers a handler for the given event type together with an {@link Executor}.
     * @param eventType The type of event
     * @param executor An executor
     * @param subscriber A subscriber
     */
    <T> void b(Class<T> eventType, Executor executor, b_2<? super T> subscriber);
}
