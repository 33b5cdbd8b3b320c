package com.welrenor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.welrenor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AliWebViewActivityTest {

    @Test
    public void loadsThePageUnderTheOrderTitleAndCloses() {
        String url = "https://h5.m.taobao.com/mlapp/olist.html";
        AliWebViewActivity page = Robolectric.buildActivity(AliWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AliWebViewActivity.class).putExtra("url", url)).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("订单详情", ((TextView) page.findViewById(R.id.title_view)).getText().toString());
        page.findViewById(R.id.back_btn).performClick();
        assertTrue(page.isFinishing());
    }
}
