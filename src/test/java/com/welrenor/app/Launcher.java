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
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.server.StubServer;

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
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * The start: mvn -B -q test -Dtest=Launcher [-Dlaunch.url=LINK | -Dlaunch.activity=CLASS[?EXTRAS]]
 * [-Dlaunch.login=MOBILE]; {server} in the link stands for the stub server's address.
 * Starts the stub server, points the app's hosts at it, logs in the user of the server's data with
 * that mobile if one is given, opens the launcher activity, then the activity or link given from
 * the screen it shows (an activity with its query as String extras, or through its static
 * start(Activity, int); a link with no scheme as a bare route of the module router, through
 * RouterUtils), follows the activities the app starts, then prints the activity shown with its
 * visible texts and saves the screen under target/screens/.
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
        String[] activity = System.getProperty("launch.activity", "").split("\\?", 2);
        String login = System.getProperty("launch.login", "");
        if (!login.isEmpty()) TestLogins.login(StubServer.get(), login);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            System.out.println("[launcher] the manifest declares no launcher activity");
            return;
        }
        start(intent);
        follow();
        if (!activity[0].isEmpty()) {
            // started as its caller would start it, from the screen the app shows
            Class<?> type = Class.forName(activity[0]);
            Method starter = staticStart(type);
            if (starter != null) {
                starter.invoke(null, stack.peek(), 1);
            } else {
                Intent target = new Intent(app, type);
                Uri query = query(activity.length > 1 ? activity[1] : "");
                for (String name : query.getQueryParameterNames()) target.putExtra(name, query.getQueryParameter(name));
                stack.peek().startActivity(target);
            }
            follow();
        }
        if (url.contains("://")) {
            // a link from outside, once the app has started as a user starts it
            start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            follow();
        } else if (!url.isEmpty()) {
            // a bare route, opened by name as the code's callers open it; its query encoded, as a
            // JSON value's colon would read as a scheme
            String[] route = url.split("\\?", 2);
            Uri.Builder link = new Uri.Builder().path(route[0]);
            Uri query = query(route.length > 1 ? route[1] : "");
            for (String name : query.getQueryParameterNames()) link.appendQueryParameter(name, query.getQueryParameter(name));
            RouterUtils.open(stack.peek(), link.build().toString());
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

    /** The parameters of a query as given, values unencoded; none for an empty one. */
    private static Uri query(String query) {
        return Uri.parse(query.isEmpty() ? "query://launcher" : "query://launcher?" + query);
    }

    /** The activity's static start(Activity, int), by which its callers start it; null if it has none. */
    private static Method staticStart(Class<?> type) {
        try {
            Method method = type.getMethod("start", Activity.class, int.class);
            return Modifier.isStatic(method.getModifiers()) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * Starts what the app asks for, and grants the permissions it asks for, until nothing happens
     * for 4 s of the main looper's clock (the app's longest delayed start, the money module's
     * splash, takes 3 s); finished activities leave.
     */
    private void follow() throws Exception {
        long quietSince = SystemClock.uptimeMillis();
        while (SystemClock.uptimeMillis() - quietSince < 4_000) {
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
                    quietSince = SystemClock.uptimeMillis();
                }
            }
            stack.removeIf(Activity::isFinishing);
            if (next != null) {
                start(next);
                quietSince = SystemClock.uptimeMillis();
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
