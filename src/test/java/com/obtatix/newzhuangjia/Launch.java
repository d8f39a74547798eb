/*
 * Runs as a single JUnit method so that Robolectric supplies the Android runtime. It points the
 * app at a fresh stub server and resolves the launcher activity class through the package manager.
 * It then builds that activity, lets things settle for about three seconds, prints every visible
 * text and draws the decor view into a PNG.
 */
package com.obtatix.newzhuangjia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The start command (README), not a test: starts the stub server, then the app's launcher activity under
 * Robolectric (its host here), prints what the screen shows and saves a screenshot under target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        StubServer server = TestSupport.startServer();
        TestSupport.pointAppAt(server);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Loads the class named by the launcher intent's component. asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> cls = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, resume and visible, so the window has
        // a laid-out decor view.
        Activity activity = Robolectric.buildActivity(cls, launcher).setup().get();
        // The loop always runs for three seconds of wall-clock time. Each waitFor idles the main
        // looper and returns once no Rx work is in flight.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) { // let the first answers of the server arrive
            TestSupport.waitFor(() -> true);
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder screen = new StringBuilder();
        collect(root, screen);
        System.out.println("== " + cls.getSimpleName() + " (stub server at " + server.baseUrl() + ")");
        System.out.println(screen);
        // Sized to the decor view's layout. A zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/launch.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
        server.stop();
    }

    private static void collect(View view, StringBuilder screen) {
        // A view that is not VISIBLE hides its whole subtree. Texts are appended depth-first in
        // child order, one per line, and empty ones are skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            screen.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), screen);
        }
    }
}
