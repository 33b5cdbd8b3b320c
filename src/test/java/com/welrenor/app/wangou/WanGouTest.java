package com.welrenor.app.wangou;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welrenor.app.TestHosts;
import com.welrenor.app.pingou.PinGouTest;
import com.welrenor.app.qianggou.module.one.OneSecondActivity;
import com.welrenor.app.wangou.module.wangou.WangouActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WanGouTest {

    @Test
    public void showsTheBannersAndRowsAndARowOpensItsLink() {
        Application app = RuntimeEnvironment.getApplication();
        TestHosts.pointAtStubServer().reset();
        WangouActivity home = Robolectric.buildActivity(WangouActivity.class).setup().get();
        View row = PinGouTest.find(home.getWindow().getDecorView(), "一元抢");
        ViewGroup banner = home.findViewById(R.id.rvb_banner);
        assertEquals(2, ((RecyclerView) banner.getChildAt(0)).getAdapter().getItemCount());

        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        Intent opened = TestHosts.nextStarted(app);
        assertEquals(OneSecondActivity.class.getName(), opened.getComponent().getClassName());
    }
}
