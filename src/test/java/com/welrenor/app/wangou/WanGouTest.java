package com.welrenor.app.wangou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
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

import java.time.Duration;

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

    @Test
    public void bannerTurnsOnFromThePageTheUserSwipedTo() {
        TestHosts.pointAtStubServer().reset();
        WangouActivity home = Robolectric.buildActivity(WangouActivity.class).setup().get();
        RecyclerView pages = (RecyclerView) ((ViewGroup) home.findViewById(R.id.rvb_banner)).getChildAt(0);
        LinearLayoutManager layout = (LinearLayoutManager) pages.getLayoutManager();
        TestHosts.waitFor(() -> layout.findFirstCompletelyVisibleItemPosition() == 1); // the first turn

        long down = SystemClock.uptimeMillis();
        float y = pages.getHeight() / 2f;
        for (int i = 0; i <= 10; i++) { // the user drags the first page back in
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pages.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50, action, pages.getWidth() * (0.05f + i * 0.09f), y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        TestHosts.waitFor(() -> layout.findFirstCompletelyVisibleItemPosition() == 0
                && pages.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, layout.findFirstCompletelyVisibleItemPosition()); // the next turn, not the same page again
    }
}
