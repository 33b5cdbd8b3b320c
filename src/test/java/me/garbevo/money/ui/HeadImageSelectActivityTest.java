package me.garbevo.money.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.welrenor.app.TestHosts;
import com.welrenor.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import de.greenrobot.event.EventBus;
import me.garbevo.money.App;
import me.garbevo.money.AppData;
import me.garbevo.money.R;
import me.garbevo.money.event.HeadImageChangedEvent;

@RunWith(RobolectricTestRunner.class)
public class HeadImageSelectActivityTest {
    private HeadImageChangedEvent changed;

    public void onEvent(HeadImageChangedEvent event) {
        changed = event;
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void pickedImageIsUploadedAndHandedToThePage() throws Exception {
        HeadImageSelectActivity activity = open(HeadImageSelectActivity.SOURCE_ALBUM);

        // the album answers with a picture
        Intent album = nextStarted(activity, Intent.ACTION_GET_CONTENT);
        Uri picture = Uri.parse("content://media/external/images/media/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(activity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picture));

        commitAndCheckTheAvatar(activity);
    }

    @Test
    public void aPictureTakenByTheCameraBecomesTheAvatar() throws Exception {
        HeadImageSelectActivity activity = open(HeadImageSelectActivity.SOURCE_CAMERA);

        // the camera app (outside) writes its picture to the URI it was handed
        Intent camera = nextStarted(activity, MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);

        commitAndCheckTheAvatar(activity);
    }

    private HeadImageSelectActivity open(int source) {
        TestHosts.pointAtStubServer();
        AppData.userinfo = App.getInstance().getApi().getUserInfo(null);
        Intent intent = new Intent().putExtra("type", source).putExtra("callback", "onAvatar");
        return Robolectric.buildActivity(HeadImageSelectActivity.class, intent).setup().get();
    }

    private static Intent nextStarted(Activity activity, String action) {
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        while (!action.equals(next.getAction())) {
            next = shadowOf(activity).getNextStartedActivityForResult().intent;
        }
        return next;
    }

    private void commitAndCheckTheAvatar(HeadImageSelectActivity activity) {
        activity.findViewById(R.id.headimg_commit).performClick();
        TestHosts.waitFor(activity::isFinishing);

        assertEquals("onAvatar", changed.getCallback());
        assertTrue(changed.getImgurl().startsWith(StubServer.get().url() + "/static/avatar/20001_"));
        assertEquals(changed.getImgurl(), AppData.userinfo.getAbsolute());
    }
}
