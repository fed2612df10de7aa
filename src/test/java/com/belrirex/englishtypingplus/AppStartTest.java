/*
 * Launches the app through the package's launch intent under Robolectric, checks that the splash
 * shows its version text, then advances the main looper so the splash's timed start fires and
 * builds whatever activity it asked for, which must be MainActivity. visibleTexts walks the view
 * tree depth-first and collects the non-empty texts of visible views; writePng draws the decor
 * view into a bitmap and saves it as PNG. NATIVE graphics mode makes drawing produce real pixels,
 * and the qualifiers fix a 360x640 dp screen, which at xhdpi's factor of 2 is 720x1280 pixels.
 */
package com.belrirex.englishtypingplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the program as Android's launcher would: the launcher intent of the package opens the splash,
 * the splash goes on to the main screen; prints the window's visible texts and writes a PNG of it
 * (target/screenshots/main.png). AppMain runs this from a main().
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Test
    public void launcherOpensSplashThenMainScreen() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // getLaunchIntentForPackage resolves the activity the manifest marks as MAIN/LAUNCHER and
        // returns null if there is none, which the assertion below reports.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        assertNotNull("no launcher activity", launch);
        // setup() runs create, start, postCreate and resume; visible() attaches the window so the
        // views are measured and laid out, which the text walk and the picture need.
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().visible().get();
        assertTrue(visibleTexts(splash.getWindow().getDecorView()).contains("Version : 1.0"));

        // Robolectric's paused main looper runs posted tasks only when idled; idleFor also moves
        // the clock 5 seconds, so the splash's delay must be no longer than that or next stays
        // null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The started intent is only recorded, not run, so the test builds the next activity
        // itself below.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Activity main = Robolectric.buildActivity(activityClass(next), next).setup().visible().get();
        // Runs tasks MainActivity posted during start-up before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        View window = main.getWindow().getDecorView();
        List<String> texts = visibleTexts(window);
        System.out.println("Visible texts of " + main.getClass().getSimpleName() + ":");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        writePng(window, "main.png");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        // Returning here skips the whole subtree, so a hidden container hides all its children's
        // texts.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Parents are added before their children, so texts come out in layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(visibleTexts(group.getChildAt(i)));
            }
        }
        return out;
    }

    private static void writePng(View root, String name) throws IOException {
        // Width and height come from the last layout; a zero size makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screenshot.dir system property overrides the folder; a relative path resolves
        // against the working directory.
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored; compress returns false on
            // failure, which fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Window picture: " + file.getAbsolutePath());
    }
}
