package e.c.d.z;

public interface a<T> {
  /** Callback that receives a {@link b_2}. */
  interface a_2<T> {
    /**
     * Receives a b_2 provider typed to the same T as the outer a.
     */
    void a(b_2<T> provider);
  }
}
