package com.welrenor.app.net;

import java.io.IOException;

import rx.Subscriber;

/**
 * onSuccess with the payload of an answer whose status is "ok", onFailed with the message of any
 * other answer or error, onNetworkError when the server could not be reached.
 */
public abstract class ApiCallback<T> extends Subscriber<KGResponse<T>> {

    public abstract void onSuccess(T data);

    public abstract void onFailed(String errMsg);

    public abstract void onNetworkError(IOException e);

    @Override
    public void onNext(KGResponse<T> response) {
        if (response.IsSucceed()) {
            onSuccess(response.getPayload());
        } else {
            onFailed(response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof IOException) {
            onNetworkError((IOException) e);
        } else {
            onFailed(e.getMessage());
        }
    }

    @Override
    public void onCompleted() {
    }
}
