package e.c.d.x;

/**
 * Returns a code describing which heartbeats were generated for a tag.
 */
public interface f_2 {

  /**
   * d_2 returns 1 to 4, from neither beat new today up to both new.
   */
  int a(String heartBeatTag);
}
