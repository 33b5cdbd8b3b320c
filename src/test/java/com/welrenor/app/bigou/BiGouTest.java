package com.welrenor.app.bigou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.welrenor.app.TestHosts;
import com.welrenor.app.bigou.module.muti.KGMutiCategoryActivity;
import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.app.pingou.PinGouTest;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BiGouTest {

    @Test
    public void homeShowsATabPerCategoryWithItsProducts() {
        TestHosts.pointAtStubServer().reset();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment home = RouterUtils.getFragment(host, "welrenor://KGBGHomeVC?exparams={\"theme\":\"bigou\"}");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        TabLayout tabs = host.findViewById(R.id.tabLayout);
        TestHosts.waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("家电", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_title)).getText().toString());
        PinGouTest.find(host.getWindow().getDecorView(), "移动电源 20000mAh");
        tabs.getTabAt(1).select();
        PinGouTest.find(host.getWindow().getDecorView(), "电热水壶 1.7L");
    }

    @Test
    public void multiCategoryLinkOpensItsCategories() {
        Application app = RuntimeEnvironment.getApplication();
        TestHosts.pointAtStubServer();
        Router.build("welrenor://KGMultiCategoryVC?exparams={\"theme\":\"bigou\"}&changetitle=1").go(app);
        Intent link = TestHosts.nextStarted(app);
        KGMutiCategoryActivity screen = Robolectric.buildActivity(KGMutiCategoryActivity.class, link).setup().get();
        PinGouTest.find(screen.getWindow().getDecorView(), "移动电源 20000mAh");
        assertEquals("数码", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());

        // without changetitle the screen opens all the same, its title left alone
        Router.build("welrenor://KGMultiCategoryVC?exparams={\"theme\":\"bigou\"}").go(app);
        screen = Robolectric.buildActivity(KGMutiCategoryActivity.class, TestHosts.nextStarted(app)).setup().get();
        PinGouTest.find(screen.getWindow().getDecorView(), "家电");
        assertEquals("咖购", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void categoriesComeAfterTheScreenWasLeftWhileLoading() {
        Application app = RuntimeEnvironment.getApplication();
        TestHosts.pointAtStubServer();
        TestScheduler io = new TestScheduler(); // holds the request until the user is back
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            Router.build("welrenor://KGMultiCategoryVC?exparams={\"theme\":\"bigou\"}").go(app);
            ActivityController<KGMutiCategoryActivity> screen = Robolectric.buildActivity(KGMutiCategoryActivity.class, TestHosts.nextStarted(app)).setup();
            screen.pause().stop(); // the user switches away before the categories came
            screen.restart().start().resume();
            io.triggerActions();
            PinGouTest.find(screen.get().getWindow().getDecorView(), "家电");
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
