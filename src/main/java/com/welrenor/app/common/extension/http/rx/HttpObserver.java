package com.welrenor.app.common.extension.http.rx;

import com.welrenor.app.common.extension.http.api.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * start on subscribe; then success for an "ok" answer, failed for another status, error(message)
 * when no answer came; complete runs last in every case. Each step is optional.
 */
public abstract class HttpObserver<T extends BaseResponse> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        start();
    }

    @Override
    public void onNext(T response) {
        if (response.isOk()) {
            success(response);
        } else {
            failed(response);
        }
    }

    @Override
    public void onError(Throwable e) {
        error(e.getMessage() == null ? e.toString() : e.getMessage());
        complete();
    }

    @Override
    public void onComplete() {
        complete();
    }

    protected void start() {
    }

    protected void success(T response) {
    }

    protected void failed(T response) {
    }

    protected void error(String msg) {
    }

    protected void complete() {
    }
}
