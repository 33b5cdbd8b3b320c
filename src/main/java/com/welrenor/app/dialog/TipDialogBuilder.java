package com.welrenor.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * A dialog of a layout whose buttons get their listeners, each closing the dialog when asked.
 */
public class TipDialogBuilder {
    private Dialog dialog;

    public static TipDialogBuilder getInstance() {
        return new TipDialogBuilder();
    }

    public TipDialogBuilder create(Activity activity, int layout) {
        dialog = new Dialog(activity);
        dialog.setContentView(layout);
        return this;
    }

    public TipDialogBuilder setClickListener(int id, final View.OnClickListener listener, final boolean dismiss) {
        dialog.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismiss) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public TipDialogBuilder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public TipDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
