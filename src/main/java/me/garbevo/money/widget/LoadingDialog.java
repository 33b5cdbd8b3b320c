package me.garbevo.money.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The module's loading dialog: a spinner with a message.
 */
public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
        setProgressStyle(STYLE_SPINNER);
    }
}
