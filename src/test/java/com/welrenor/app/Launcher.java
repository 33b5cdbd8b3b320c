package com.welrenor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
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
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The start: mvn -B -q test -Dtest=Launcher [-Dlaunch.url=LINK | -Dlaunch.activity=CLASS].
 * Starts the stub server, points the app's hosts at it, opens the launcher activity (or the link
 * or activity given), follows the activities the app starts, then prints the activity shown with
 * its visible texts and saves the screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    private final Deque<Activity> stack = new ArrayDeque<>();
    private Application app;

    @Test
    public void launch() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestHosts.pointAtStubServer();
        Intent intent = firstIntent();
        if (intent == null) {
            System.out.println("[launcher] the manifest declares no launcher activity");
            return;
        }
        start(intent);
        follow();
        Activity shown = stack.peek();
        if (shown == null) {
            System.out.println("[launcher] no activity is left open");
            return;
        }
        System.out.println("[launcher] shown: " + shown.getClass().getName());
        printTexts(shown.getWindow().getDecorView());
        System.out.println("[launcher] screen: " + screenshot(shown));
    }

    private Intent firstIntent() throws ClassNotFoundException {
        String url = System.getProperty("launch.url", "");
        String activity = System.getProperty("launch.activity", "");
        if (!url.isEmpty()) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        if (!activity.isEmpty()) {
            return new Intent(app, Class.forName(activity));
        }
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Opens an intent of this app's as the system would: by its component, else by its filters. */
    private void start(Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                System.out.println("[launcher] left the app: " + intent);
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        System.out.println("[launcher] start " + component.getClassName() + " " + intent.toUri(0));
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(type, intent).setup().get());
    }

    /** Starts what the app asks for until nothing happens for 2 s; finished activities leave. */
    private void follow() throws Exception {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 2_000) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            for (Activity a : stack) {
                if (next == null) next = shadowOf(a).getNextStartedActivity();
            }
            stack.removeIf(Activity::isFinishing);
            if (next != null) {
                start(next);
                quietSince = System.currentTimeMillis();
            } else {
                Thread.sleep(20);
            }
        }
        stack.removeIf(Activity::isFinishing);
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[launcher]   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static File screenshot(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
