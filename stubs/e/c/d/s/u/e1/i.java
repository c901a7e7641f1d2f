package e.c.d.s.u.e1;

import java.util.Random;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): the state push keys are made from: the random source, the last clock value and its 12 random digits. */
public final class i {
    public static final Random a = new Random();
    public static long b;
    public static final int[] c = new int[12];

    private i() {
    }
}
