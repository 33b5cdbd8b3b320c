package com.welrenor.app.base.ui.component.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * Hands the back key to the visible fragments that implement FragmentBackHandler, the last added
 * first; true when one of them took it.
 */
public class BackHandlerHelper {

    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager fragmentManager) {
        java.util.List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            if (child instanceof FragmentBackHandler && child.isVisible() && child.getUserVisibleHint()
                    && ((FragmentBackHandler) child).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
