package e.b.a.a;

/** Adapter: the StringBuilder helper the code calls. */
public final class a {

    private a() {
    }

    /** A StringBuilder started with the text. */
    public static StringBuilder p(String text) {
        return new StringBuilder(text);
    }
}
