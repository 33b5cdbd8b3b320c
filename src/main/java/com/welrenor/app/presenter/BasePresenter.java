package com.welrenor.app.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import app.loading.box.LoadingBox;

import com.ixlefen.framework.android.qlink.QLinkRouter;
import com.welrenor.app.net.ApiFactory;
import com.welrenor.app.net.ApiService;
import com.welrenor.app.view.ActivityHost;

/**
 * Base of the screens' presenters: holds the view, covers its body with a loading box until the
 * first answer, and reaches the API and the links on the view's context.
 */
public abstract class BasePresenter<V extends ActivityHost> {
    private final V view;
    private LoadingBox box;

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public Context getContext() {
        return view.getContext();
    }

    public abstract void start();

    /** Covers the body with the loading message until hideLoading. */
    public void bindBody(ViewGroup body) {
        if (body != null) {
            box = new LoadingBox(getContext(), body);
            box.setLoadingMessage("正在加载中...");
            box.showLoading();
        }
    }

    public void hideLoading() {
        if (box != null) {
            box.hideAll();
        }
    }

    public ApiService getService() {
        return ApiFactory.getAPI(getContext());
    }

    public void startActivity(Intent intent) {
        getContext().startActivity(intent);
    }

    /** The app's own links open their screens, other links the app that shows them. */
    public void openUrl(String url) {
        QLinkRouter.getInstance().openUrl(getContext(), url);
    }
}
