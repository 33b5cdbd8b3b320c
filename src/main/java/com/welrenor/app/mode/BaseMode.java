/*
 * Wraps an Activity so helper code can find views, show toasts and finish the screen through one
 * reference.
 */
package com.welrenor.app.mode;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.Toast;

import com.welrenor.app.KGToast;

public class BaseMode<T extends Activity> {

    Toast toast;

    T mActivity;

    public Context getContext() {
        return mActivity;
    }

    public T getActivity() {
        return mActivity;
    }

    public BaseMode(T activity) {
        mActivity = activity;
    }

    public final View findViewById(@IdRes int id) {
        return mActivity.findViewById(id);
    }

    public void showMessage(String message) {
        // One Toast is reused: the first call creates it, and later calls only swap the text and
        // show it again.
        if (toast != null) {
            toast.setText(message);
        } else {
            toast = KGToast.makeText(mActivity, message);
        }
        toast.show();
    }

    public void finish() {
        mActivity.finish();
    }
}
