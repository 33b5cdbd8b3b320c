package com.welrenor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * The start: mvn -B -q test -Dtest=Launcher [-Dlaunch.url=LINK | -Dlaunch.activity=CLASS]; {server} in
 * the link stands for the stub server's address.
 * Starts the stub server, points the app's hosts at it, opens the launcher activity (or the link
 * or activity given), follows the activities the app starts, then prints the activity shown with
 * its visible texts and saves the screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    private final Deque<Activity> stack = new ArrayDeque<>();
    private final Set<ShadowActivity.PermissionsRequest> answered = Collections.newSetFromMap(new IdentityHashMap<>());
    private Application app;

    @Test
    public void launch() throws Exception {
        app = RuntimeEnvironment.getApplication();
        String server = TestHosts.pointAtStubServer().url();
        String url = System.getProperty("launch.url", "").replace("{server}", server);
        String activity = System.getProperty("launch.activity", "");
        Intent intent = activity.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(app, Class.forName(activity));
        if (intent == null) {
            System.out.println("[launcher] the manifest declares no launcher activity");
            return;
        }
        start(intent);
        follow();
        if (!url.isEmpty()) {
            // a link from outside, once the app has started as a user starts it
            start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            follow();
        }
        Activity shown = stack.peek();
        if (shown == null) {
            System.out.println("[launcher] no activity is left open");
            return;
        }
        System.out.println("[launcher] shown: " + shown.getClass().getName());
        printTexts(shown.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[launcher] dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }
        System.out.println("[launcher] screen: " + screenshot(shown));
    }

    /** Opens an intent of this app's as the system would: by its component, else by its filters. */
    private void start(Intent intent) throws ClassNotFoundException {
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            return; // answered in follow()
        }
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

    /**
     * Starts what the app asks for, and grants the permissions it asks for, until nothing happens
     * for 2 s; finished activities leave.
     */
    private void follow() throws Exception {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 2_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent next = shadowOf(app).getNextStartedActivity();
            for (Activity a : stack) {
                if (next == null) next = shadowOf(a).getNextStartedActivity();
                ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
                if (request != null && answered.add(request)) {
                    System.out.println("[launcher] grant " + String.join(", ", request.requestedPermissions));
                    shadowOf(app).grantPermissions(request.requestedPermissions);
                    int[] results = new int[request.requestedPermissions.length];
                    a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                    quietSince = System.currentTimeMillis();
                }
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
