package e.c.b.b.a.v;

/** Stand-in for Google Mobile Ads (an ad service, not served here): the initialization status. */
public final class b_2 {
}
