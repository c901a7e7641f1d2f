package e.c.b.b.a.v;

/** Stand-in for Google Mobile Ads (an ad service, not served here): told when ads are initialized. */
public interface c_2 {
    void a(b_2 status);
}
