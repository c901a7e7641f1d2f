/*
 * Boots the app as a launcher would: it takes the package manager's launch Intent, loads the
 * Activity class that Intent names by reflection, and runs Robolectric's full setup lifecycle with
 * that same Intent. AppTest's idle runs before the decor view's texts are printed and the "start"
 * screenshot is saved.
 */
package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evvivan.tictactoeonlinemultiplayer.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host (README: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false):
 * launches the manifest's launcher Activity under Robolectric, prints the texts on its screen and
 * writes a PNG of it under target/screens/.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Requires a launcher Activity in the manifest: without one, launch is null and this line
        // throws.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        idle();
        System.out.println("Started " + activity.getClass().getSimpleName() + ":");
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        System.out.println("Screen: " + shot(activity, "start").getAbsolutePath());
    }
}
