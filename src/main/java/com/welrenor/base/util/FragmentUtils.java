package com.welrenor.base.util;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public final class FragmentUtils {
    private FragmentUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, @IdRes int containerId) {
        addFragment(fragmentManager, fragment, containerId, false);
    }

    /** Adds the fragment to the container, hidden if isHide; tagged by its class name. */
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, @IdRes int containerId, boolean isHide) {
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName());
        if (isHide) transaction.hide(fragment);
        transaction.commitAllowingStateLoss();
    }
}
