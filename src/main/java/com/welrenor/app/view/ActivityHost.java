package com.welrenor.app.view;

import android.app.Activity;
import android.content.Context;

/**
 * A screen that hands out its activity and context: the host of a presenter or fragment.
 */
public interface ActivityHost {
    Context getContext();

    Activity getActivity();
}
