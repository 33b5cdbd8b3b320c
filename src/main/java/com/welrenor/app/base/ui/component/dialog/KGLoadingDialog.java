package com.welrenor.app.base.ui.component.dialog;

import android.app.Dialog;
import android.content.Context;

import com.welrenor.app.base.ui.R;

/**
 * 加载中: a small dialog that the back key doesn't close.
 */
public class KGLoadingDialog extends Dialog {

    public KGLoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.kg_dialog_loading);
        setCancelable(false);
    }
}
