package g.j.b;

/** Adapter: the second short name the code uses for Kotlin's Intrinsics (see Intrinsics). */
public final class d_2 extends Intrinsics {
}
