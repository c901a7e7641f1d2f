package d.v;

/** Stand-in for Google Mobile Ads (an ad service, not served here): MobileAds. */
public final class a {

    private a() {
    }

    /** Initializes ads, then tells the listener. */
    public static void j(android.content.Context context, e.c.b.b.a.v.c_2 listener) {
        listener.a(new e.c.b.b.a.v.b_2());
    }
}
