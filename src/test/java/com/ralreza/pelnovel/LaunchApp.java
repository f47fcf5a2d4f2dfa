/*
 * Launches the app as a device would and follows it until it stops moving. Each started Activity
 * is built and set up by Robolectric. host.pass lets REST go by with server replies arriving, and
 * any activity the application queued meanwhile is started next. When a pass queues nothing, the
 * last screen's visible texts are printed depth-first and its decor view is drawn into a PNG.
 */
package com.ralreza.pelnovel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start command (README): `mvn -q test -Dtest=LaunchApp`. The host's part only: the
 * back-end stand-in (TestHost), then the Application from the manifest and its launcher activity,
 * followed from screen to screen until the app rests; prints that screen and writes its PNG to
 * target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    // the app rests when it has started no screen for this long
    private static final Duration REST = Duration.ofSeconds(5);

    @Rule
    public final TestHost host = new TestHost();

    @Test
    public void launch() throws Exception {
        // The intent comes from the package manager, so the first screen is whichever activity the
        // manifest marks as launcher.
        Intent launcher = host.context.getPackageManager().getLaunchIntentForPackage(host.context.getPackageName());
        Activity screen = start(launcher);
        System.out.println("Started " + screen.getClass().getSimpleName());

        Intent next;
        // Every intent queued during a pass is consumed, but only one naming a component is
        // started. The loop ends on the first pass after which nothing was queued.
        do {
            host.pass(REST);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screen = start(next);
                System.out.println("Started " + screen.getClass().getSimpleName());
            }
        } while (next != null);

        System.out.println("The app rests on " + screen.getClass().getSimpleName() + ":");
        printTexts(screen.getWindow().getDecorView());
        System.out.println("Screenshot: " + screenshot(screen));
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        // The component's class is loaded by name and checked to be an Activity; asSubclass throws
        // ClassCastException otherwise.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible, so the returned screen is
        // laid out when printed or drawn.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        // A hidden view ends the walk for its whole subtree, so text inside an invisible container
        // is never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }

    private static File screenshot(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. Under the Config qualifiers, 360 by 640
        // dp at xhdpi density 2 gives a 720 by 1280 pixel screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file is named after the activity class, so a later run resting on the same screen
        // overwrites it; mkdirs creates the folder on first use.
        File file = new File("target/screenshots/" + screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
