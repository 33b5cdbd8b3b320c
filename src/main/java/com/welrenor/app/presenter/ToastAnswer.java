package com.welrenor.app.presenter;

import android.content.Context;

import com.welrenor.app.KGToast;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.net.ApiCallback;

import java.io.IOException;

/**
 * An answer whose failures show the server's message, and the language pack's when the server
 * can't be reached.
 */
abstract class ToastAnswer<T> extends ApiCallback<T> {
    private final Context context;

    ToastAnswer(Context context) {
        this.context = context;
    }

    @Override
    public void onFailed(String errMsg) {
        KGToast.makeText(context, errMsg).show();
    }

    @Override
    public void onNetworkError(IOException e) {
        onFailed(LanguageManager.getInstance(context).getLanguages().kg_api_error_internet_off);
    }
}
