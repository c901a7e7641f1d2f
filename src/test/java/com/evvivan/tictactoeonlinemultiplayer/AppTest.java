/*
 * The base class every screen test extends. Its static helpers start activities, click views,
 * advance the paused main looper in small time steps and read back what is on screen as texts,
 * snackbars, dialogs or a PNG. Nearly every helper ends with idle(), so the effects of an action
 * are in place for the next assertion.
 */
package com.evvivan.tictactoeonlinemultiplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.game.AuthViewModel;
import app.game.UsernameUpdateListener;

/**
 * The host for every test: Robolectric, with the app's raw sounds known to the media shadow and
 * Lottie animations parsed at once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    @Before
    public void giveSounds() {
        // Runnable::run makes each Lottie task run on the calling thread, which the test drives,
        // instead of on another thread.
        com.airbnb.lottie.LottieTask.EXECUTOR = Runnable::run;
        for (int sound : new int[]{R.raw.click, R.raw.win, R.raw.lose, R.raw.equal}) {
            // Each raw resource URI is registered with a 100 ms duration and no preparation delay,
            // so the shadow player knows every source the app plays sounds from.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + "com.evvivan.tictactoeonlinemultiplayer" + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
        }
    }

    /** Runs what is due, letting a few frames pass (a pending layout holds other work back). */
    public static void idle() {
        // Three 20 ms steps instead of one 60 ms step let work queued during one step, such as
        // after a layout pass, run in the next.
        for (int frame = 0; frame < 3; frame++) {
            idleFor(20);
        }
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Signs up a user through the app's own profile step (display name, leaderboard entry at 0). */
    public static FirebaseUser user(String name) {
        // Task.getResult throws if the task is not yet complete, so creation must already have
        // finished. The password secret1 is the one the login tests type.
        AuthResult result = FirebaseAuth.getInstance().createUserWithEmailAndPassword(name + "@mail.com", "secret1").getResult();
        // A new AuthViewModel receives the listener's updates, because no screen observes them
        // here.
        new UsernameUpdateListener(name, new AuthViewModel()).onSuccess(result);
        idle();
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    /** The database's value at the path, as the app's get() reads it. */
    public static com.google.firebase.database.DataSnapshot read(String path) {
        com.google.android.gms.tasks.Task<com.google.firebase.database.DataSnapshot> task =
                com.google.firebase.database.FirebaseDatabase.getInstance().getReference(path).get();
        idle();
        // The idle above lets the get complete on the main looper; getResult would throw if it
        // were still pending.
        return task.getResult();
    }

    public static <T extends Activity> T start(Class<T> type) {
        // setup() runs create, start, postCreate, resume and visible, so the activity is fully
        // shown before idle() runs its queued work.
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    /** The next started Intent for the Activity type (others started before it are passed over). */
    public static Intent started(Class<? extends Activity> type) {
        // Drains the application's queue of started intents one by one. Skipped intents are
        // consumed, so a later call cannot find them.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /** Builds and shows the next started Activity of the type. */
    public static <T extends Activity> T next(Class<T> type) {
        // The activity is built with the matched intent, so its extras reach onCreate.
        T activity = Robolectric.buildActivity(type, started(type)).setup().get();
        idle();
        return activity;
    }

    /** Idles the main looper until the condition holds (work on other threads may feed it; a loaded machine is slow). */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls every 5 ms of real time, idling the looper between checks, and fails after 60
        // seconds of wall-clock time.
        for (long end = System.currentTimeMillis() + 60_000; !condition.getAsBoolean(); Thread.sleep(5)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
        }
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The words a person sees: texts, and the words of image buttons. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view returns before its children are visited, so nothing under it is reported.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // An empty TextView adds nothing. A Button is a TextView, so its label is read here, and
        // only image views contribute a bracketed content description.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            texts.add("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The text of the last snackbar shown on the activity. */
    public static String snackbar(Activity activity) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        // Only the last match counts, since an earlier snackbar may still be in the view tree; the
        // result is null when none is found.
        return found.isEmpty() ? null : ((TextView) found.get(found.size() - 1)).getText().toString();
    }

    /** Lets host time pass (up to a second) until the activity's snackbar says the text. */
    public static void assertSnackbar(Activity activity, String text) {
        // The loop stops early once the text matches. After 50 steps of 20 ms, the final assertion
        // reports whatever is shown, or null.
        for (int frame = 0; frame < 50 && !text.equals(snackbar(activity)); frame++) {
            idleFor(20);
        }
        org.junit.Assert.assertEquals(text, snackbar(activity));
    }

    private static void collect(View view, List<View> found) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    /** Draws the screen into target/screens/NAME.png. */
    public static File shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        float density = activity.getResources().getDisplayMetrics().density;
        // Lays out the window at 360 by 640 dp converted to pixels by density; for example,
        // density 2 gives a 720 by 1280 pixel image.
        root.measure(View.MeasureSpec.makeMeasureSpec((int) (360 * density), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((int) (640 * density), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getMeasuredWidth(), root.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
