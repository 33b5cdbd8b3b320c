package com.welrenor.base.util;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public final class FragmentUtils {
    private FragmentUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /** Leaves a container that already holds a fragment, as one restored with its activity, as it is. */
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, @IdRes int containerId) {
        if (fragmentManager.findFragmentById(containerId) != null) return;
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
