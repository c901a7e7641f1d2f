package e.c.d.x;

import java.util.concurrent.ThreadFactory;

/**
 * A {@link ThreadFactory} that constructs the named heartbeat {@link Thread} from a given
 * {@link Runnable}.
 */
public final class a implements ThreadFactory {

  /**
   * One shared stateless factory, so all executors using it name their threads alike.
   */
  public static final a a = new a();

  @Override
  public final Thread newThread(Runnable r) {
    int ignored = d_2.a_4;
    return new Thread(r, "heartbeat-information-executor");
  }
}
