package com.welrenor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.TestHosts;
import com.ixlefen.framework.android.qlink.QLinkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShowImgActivityTest {

    @Test
    public void showsItsTitleAndCloses() {
        QLinkRouter.getInstance().openUrl(RuntimeEnvironment.getApplication(),
                "me.welrenor://KGImg?img_title=客服微信&img_url=" + TestHosts.pointAtStubServer().url() + "/static/none.png");
        Intent intent = TestHosts.nextStarted(RuntimeEnvironment.getApplication());
        ShowImgActivity activity = Robolectric.buildActivity(ShowImgActivity.class, intent).setup().get();
        assertEquals("客服微信", ((TextView) activity.findViewById(R.id.title_view)).getText().toString());
        activity.findViewById(R.id.close_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
