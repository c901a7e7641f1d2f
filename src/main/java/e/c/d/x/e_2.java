package e.c.d.x;

/**
 * Marker type whose instances are handed to {@link d_2} as a set.
 */
public interface e_2 {}
