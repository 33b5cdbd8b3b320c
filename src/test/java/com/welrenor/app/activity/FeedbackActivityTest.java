package com.welrenor.app.activity;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.welrenor.app.R;
import com.welrenor.app.TestLogins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void feedbackCarriesTheLoggedInUser() {
        TestLogins.login(TestLogins.fresh(), "13800138000");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        TextView page = (TextView) ((android.view.ViewGroup) feedback.findViewById(R.id.feedback_layout)).getChildAt(0);
        assertTrue(page.getText().toString(), page.getText().toString().contains("\"mobile\":\"13800138000\""));
    }
}
