package com.google.firebase.database.core.utilities;

import java.util.Random;

/** Stand-in for the Firebase Realtime Database (the game's server, not served here): the state push keys are made from: the random source, the last clock value and its 12 random digits. */
public final class PushIdGenerator {
    /**
     * Only state; the real class also generates the keys.
     */
    public static final Random randGen = new Random();
    public static long lastPushTime;
    public static final int[] lastRandChars = new int[12];

    private PushIdGenerator() {
    }
}
