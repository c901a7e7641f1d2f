package e.c.b.b.a;

/** Stand-in for Google Mobile Ads (an ad service, not served here): an ad request; see AdRequest. */
public class e_2 {

    public e_2(a builder) {
    }

    /** Builds a request. */
    public static class a {
    }
}
