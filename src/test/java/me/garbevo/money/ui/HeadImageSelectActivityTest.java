package me.garbevo.money.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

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
        StubServer server = TestHosts.pointAtStubServer();
        AppData.userinfo = App.getInstance().getApi().getUserInfo(null);
        Intent intent = new Intent().putExtra("type", HeadImageSelectActivity.SOURCE_ALBUM).putExtra("callback", "onAvatar");
        HeadImageSelectActivity activity = Robolectric.buildActivity(HeadImageSelectActivity.class, intent).setup().get();

        // the album answers with a picture
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        while (!Intent.ACTION_GET_CONTENT.equals(album.getAction())) {
            album = shadowOf(activity).getNextStartedActivityForResult().intent;
        }
        Uri picture = Uri.parse("content://media/external/images/media/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(activity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picture));

        activity.findViewById(R.id.headimg_commit).performClick();
        TestHosts.waitFor(activity::isFinishing);

        assertEquals("onAvatar", changed.getCallback());
        assertTrue(changed.getImgurl().startsWith(server.url() + "/static/avatar/20001_"));
        assertEquals(changed.getImgurl(), AppData.userinfo.getAbsolute());
    }
}
