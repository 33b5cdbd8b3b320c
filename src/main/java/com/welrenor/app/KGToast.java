package com.welrenor.app;

import android.content.Context;
import android.widget.Toast;

public class KGToast {

    public static Toast makeText(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
