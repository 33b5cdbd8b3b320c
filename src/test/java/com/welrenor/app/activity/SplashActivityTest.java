package com.welrenor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;
import com.welrenor.app.R;
import com.welrenor.app.TestHosts;
import com.welrenor.app.common.GuideHelper;
import com.welrenor.app.manager.ConfigManager;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.viewgroup.KGTabRadio;
import com.welrenor.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import android.widget.LinearLayout;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;
    private StubServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = TestHosts.pointAtStubServer();
        // Dexter keeps its first context in a static: give it this test's application
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
        Dexter.initialize(app);
    }

    @After
    public void tearDown() {
        server.reset();
    }

    /** Opens the splash; the user answers Dexter's permission request. */
    private void startSplash(boolean grant) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent dexter = TestHosts.nextStarted(app);
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        DexterActivity activity = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
    }

    private Intent nextStarted() {
        TestHosts.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return TestHosts.nextStarted(app);
    }

    @Test
    public void grantedStartFetchesConfigAndLanguagesThenShowsTheServersTabs() {
        GuideHelper.getInstance(app).setGuided();
        startSplash(true);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(4, ConfigManager.getInstance(app).getConfig().getApp_tabs().size());
        // the server's pack, not the default one in assets
        assertEquals("欢迎回来", LanguageManager.getInstance(app).getLanguages().kg_login_succeed);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        LinearLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getChildCount());
        assertTrue(((KGTabRadio) tabs.getChildAt(0)).isChecked());
        assertEquals("拼购", ((KGTabRadio) tabs.getChildAt(2)).getBean().getTitle());
    }

    @Test
    public void aLanguagePackThatFailsToDownloadLeavesTheStoredOneAndIsFetchedOnTheNextStart() throws IOException {
        GuideHelper.getInstance(app).setGuided();
        Files.write(new File(LanguageManager.getInstance(app).getLanguageFilePath()).toPath(),
                "{\"kg_login_succeed\":\"欢迎回来\"}".getBytes(StandardCharsets.UTF_8));
        server.data.get("config").getAsJsonObject().addProperty("app_language_cdn", "/static/languages_v3.json");
        startSplash(true);
        nextStarted();
        assertTrue(LanguageManager.getInstance(app).reload());
        assertEquals("欢迎回来", LanguageManager.getInstance(app).getLanguages().kg_login_succeed);

        server.uploads.put("/static/languages_v3.json", "{\"kg_login_succeed\":\"登录成功\"}".getBytes(StandardCharsets.UTF_8));
        // the next start, whose permission request the user answers again
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        startSplash(true);
        nextStarted();
        assertEquals("登录成功", LanguageManager.getInstance(app).getLanguages().kg_login_succeed);
    }

    @Test
    public void firstStartShowsTheGuideWhichLeadsToTheMainScreen() {
        startSplash(true);
        Intent guide = nextStarted();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        activity.findViewById(R.id.btn_start).performClick();
        assertEquals(MainActivity.class.getName(), TestHosts.nextStarted(app).getComponent().getClassName());
        assertFalse(GuideHelper.getInstance(app).needGuide());
    }

    @Test
    public void deniedPermissionShowsTheErrorAndAsksForNoConfig() {
        startSplash(false);
        TestHosts.settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("获取权限失败!", shadowOf(dialog).getMessage().toString());
        assertNull(ConfigManager.getInstance(app).getConfig());
    }

    @Test
    public void newerForcedVersionShowsAnUpgradeWithOneButton() {
        JsonObject config = server.data.get("config").getAsJsonObject();
        config.addProperty("app_newest_version_code", 99);
        config.addProperty("app_force_update", 1);
        startSplash(true);
        TestHosts.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        TestHosts.settle();
        assertNull("no way home past a forced upgrade", TestHosts.nextStarted(app));
    }
}
