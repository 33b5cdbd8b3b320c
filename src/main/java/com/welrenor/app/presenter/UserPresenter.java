package com.welrenor.app.presenter;

import android.content.Intent;

import com.welrenor.app.KGToast;
import com.welrenor.app.activity.LoginActivity;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.net.ApiCallback;
import com.welrenor.app.net.body.KGMyCenterBody;
import com.welrenor.app.view.UserView;

import java.io.IOException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The my tab: loads the user's center (a guest's when logged out) and opens the sale plans.
 */
public class UserPresenter extends BasePresenter<UserView> {

    public UserPresenter(UserView view) {
        super(view);
    }

    @Override
    public void start() {
        loadData();
    }

    public void loadData() {
        getService().getMyCenter()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<KGMyCenterBody>() {
                    @Override
                    public void onSuccess(KGMyCenterBody body) {
                        getView().getSwipeRefreshLayout().setRefreshing(false);
                        getView().bindView(body);
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        getView().getSwipeRefreshLayout().setRefreshing(false);
                        KGToast.makeText(getContext(), errMsg).show();
                    }

                    @Override
                    public void onNetworkError(IOException e) {
                        onFailed(LanguageManager.getInstance(getContext()).getLanguages().kg_api_error_internet_off);
                    }
                });
    }

    /**
     * The header of a guest: asks him to log in; the tab reloads on USER_LOGIN.
     */
    public void login() {
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

    public void onSalePlanClick(KGMyCenterBody.SalePlan salePlan) {
        openUrl(salePlan.getScheme());
    }
}
