/*
 * Starts the app the way the device launcher would, against the harness server, and reports its
 * first screen. The launcher activity is found by resolving a MAIN/LAUNCHER intent for the app's
 * package, then built and set up with that intent. Its texts are printed, and native graphics mode
 * lets the screenshot draw the real views to a file.
 */
package com.valberio.valberio;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README start command (mvn test -Dtest=StartApp): the server replacement and the app from its
 * launcher activity; prints the first screen's texts and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHarness.startServer();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        // A launcher activity that hands on to another screen finishes at once, so the activity it
        // started is the one reported.
        if (activity.isFinishing()) {
            activity = AppHarness.startNext();
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        for (String text : AppHarness.texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        // The shot.file system property can point the screenshot to another path.
        File shot = new File(System.getProperty("shot.file", "target/screen.png"));
        AppHarness.screenshot(activity, shot);
        System.out.println("Screenshot: " + shot.getPath());
    }
}
