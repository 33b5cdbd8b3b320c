package com.welrenor.app.view;

import android.view.ViewGroup;

/**
 * The withdraw home: its body shows the balance and the ways to withdraw once they are loaded.
 */
public interface WithdrawView extends ActivityHost {
    ViewGroup getBodyView();
}
