package com.welrenor.app.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.welrenor.app.R;
import com.welrenor.app.TestHosts;
import com.welrenor.app.common.storage.KGManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    @Test
    public void theApiHostIsSavedOnlyWithTheVersionCodeAsPassword() {
        String stubServer = TestHosts.pointAtStubServer().url();
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        EditText host = debug.findViewById(R.id.et_api_host);
        assertEquals(stubServer, host.getText().toString());
        host.setText("http://10.0.2.2:8080");
        ((EditText) debug.findViewById(R.id.et_password)).setText("2");
        debug.findViewById(R.id.btn_save).performClick();
        assertEquals("Password error!", ShadowToast.getTextOfLatestToast());
        assertEquals(stubServer, KGManager.getApiHost());

        ((EditText) debug.findViewById(R.id.et_password)).setText("1");
        debug.findViewById(R.id.btn_save).performClick();
        assertEquals("http://10.0.2.2:8080", KGManager.getApiHost());
        TestHosts.pointAtStubServer();
    }
}
