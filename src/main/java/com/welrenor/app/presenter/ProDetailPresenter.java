package com.welrenor.app.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.welrenor.app.KGToast;
import com.welrenor.app.base.LoginResultListener;
import com.welrenor.app.core.KGBaichuan;
import com.welrenor.app.data.PriceInfo;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.manager.UserManager;
import com.welrenor.app.net.ApiCallback;
import com.welrenor.app.net.KGResponse;
import com.welrenor.app.net.body.KGAddFavoriteBody;
import com.welrenor.app.net.body.KGCartBody;
import com.welrenor.app.net.body.KGGetProductDetailBody;
import com.welrenor.app.net.body.bean.CouponBean;
import com.welrenor.app.popup.CouponPopupListener;
import com.welrenor.app.viewgroup.ProDetailListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The product page: loads the plan's detail, counts down to its start or end, and takes the
 * reminder, coupon, cart and buy actions (the Taobao trade through Baichuan), each behind the
 * login.
 */
public class ProDetailPresenter extends BasePresenter<ProDetailListener> {
    private final int spmId;
    private final int planId;
    private final String planType;
    private final int pinTuanId;
    private final String openIid;
    private final int volume;

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private KGGetProductDetailBody body;
    private int status;
    private CountDownTimer countDownTimer;

    public ProDetailPresenter(ProDetailListener view, int spmId, int planId, String planType, int pinTuanId, String openIid, int volume) {
        super(view);
        this.spmId = spmId;
        this.planId = planId;
        this.planType = planType;
        this.pinTuanId = pinTuanId;
        this.openIid = openIid;
        this.volume = volume;
    }

    @Override
    public void start() {
        bindBody(getView().getBodyView());
        refresh();
    }

    public void refresh() {
        call(getService().getProductDetail(spmId, planId, planType, pinTuanId, openIid, volume), new Answer<KGGetProductDetailBody>() {
            @Override
            public void onSuccess(KGGetProductDetailBody data) {
                hideLoading();
                getView().getScrollView().onRefreshComplete();
                body = data;
                status = data.getWelrenor().getStatus();
                UserManager.getInstance(getContext()).setCartCount(data.getWelrenor().getCart());
                getContext().sendBroadcast(new Intent("com.welrenor.app.CART_CHANGE"));
                getView().setPriceInfo(new PriceInfo(planType, data.getWelrenor()));
                getView().bindView(status, data);
                startCountDown(data.getWelrenor().getCountdown());
            }

            @Override
            public void onFailed(String errMsg) {
                hideLoading();
                getView().getScrollView().onRefreshComplete();
                super.onFailed(errMsg);
            }
        });
    }

    /** Counts the seconds down to the start (status 1) or the end (status 2); at zero the page reloads. */
    private void startCountDown(int seconds) {
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = null;
        if ((status != 1 && status != 2) || seconds <= 0) return;
        final String text = status == 1 ? body.getWelrenor().getStart_time_desc() : body.getWelrenor().getEnd_time_desc();
        countDownTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long left = (millisUntilFinished + 999) / 1000;
                getView().onCountDownTimeChange(text, (int) (left / 86400), (int) (left % 86400 / 3600), (int) (left % 3600 / 60), (int) (left % 60));
            }

            @Override
            public void onFinish() {
                getView().onCountDownTimeChange(text, 0, 0, 0, 0);
                refresh();
            }
        }.start();
    }

    public void destroy() {
        subscriptions.clear();
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /** Back from the login screen logged in: the page shows the user's reminder and cart. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) refresh();
    }

    public void onClickCoupon(final CouponBean coupon) {
        if (!loggedIn(new Runnable() {
            @Override
            public void run() {
                onClickCoupon(coupon);
            }
        })) return;
        aliLogin(new Runnable() {
            @Override
            public void run() {
                getView().showCoupon(coupon, "pintuan".equals(planType), new CouponPopupListener() {
                    @Override
                    public void onCouponReceived() {
                        refresh();
                    }
                });
            }
        });
    }

    /** The buy button: a reminder before the start, the trade while on sale. */
    public void onBuy() {
        if (status == 1) onFavorite();
        else if (status == 2) buy("single");
    }

    /** The group-buy button. */
    public void onBuyByGroup() {
        if (status == 1) onFavorite();
        else if (status == 2) buy("pintuan");
    }

    /** Sets or clears the reminder of the start. */
    public void onFavorite() {
        if (!loggedIn(new Runnable() {
            @Override
            public void run() {
                onFavorite();
            }
        })) return;
        call(getService().addFavorite(planId), new Answer<KGAddFavoriteBody>() {
            @Override
            public void onSuccess(KGAddFavoriteBody data) {
                body.getWelrenor().setFavorite(data.getResult());
                getView().onFavoriteChange(data.getResult());
            }
        });
    }

    /** The Taobao cart. */
    public void onCart() {
        aliLogin(new Runnable() {
            @Override
            public void run() {
                trade(new AlibcMyCartsPage(), new HashMap<String, String>());
            }
        });
    }

    public void onSelectTab(int position) {
        getView().onSelectTabChange(position);
    }

    public void onScrollTop() {
        getView().onScrollTop();
    }

    private void buy(final String buyType) {
        if (!loggedIn(new Runnable() {
            @Override
            public void run() {
                buy(buyType);
            }
        })) return;
        aliLogin(new Runnable() {
            @Override
            public void run() {
                call(getService().addCart(planId, pinTuanId, buyType), new Answer<KGCartBody>() {
                    @Override
                    public void onSuccess(KGCartBody data) {
                        Map<String, String> exParams = new HashMap<>();
                        exParams.put("isv_code", data.getIsv_code());
                        trade(new AlibcDetailPage(body.getWelrenor().getNum_iid()), exParams);
                    }
                });
            }
        });
    }

    private void trade(AlibcBasePage page, Map<String, String> exParams) {
        AlibcTrade.show(getView().getActivity(), page, new AlibcShowParams(OpenType.Auto, false), new AlibcTaokeParams(), exParams,
                new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                        refresh();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        KGToast.makeText(getContext(), msg).show();
                        refresh();
                    }
                });
    }

    /** True when logged in; otherwise asks for the login and runs the action once it succeeds. */
    private boolean loggedIn(final Runnable action) {
        if (getView().isLogin()) return true;
        getView().requestLogin(new LoginResultListener() {
            @Override
            public void onLoginSucceed(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) action.run();
            }
        });
        return false;
    }

    /** Runs the action once the Taobao account is signed in. */
    private void aliLogin(final Runnable action) {
        KGBaichuan.login(getView().getActivity(), null, new KGBaichuan.onBaichuanLoginListener() {
            @Override
            public void onSucceed(String openid, String headimgImage, String nick) {
                getView().onAliAuthorizationSucceed();
                action.run();
            }

            @Override
            public void onFailed(int code, String message) {
                KGToast.makeText(getContext(), message).show();
            }
        });
    }

    private <T> void call(Observable<KGResponse<T>> request, Answer<T> answer) {
        Subscription subscription = request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer);
        subscriptions.add(subscription);
    }

    /** An answer whose failures are told in a toast. */
    private abstract class Answer<T> extends ApiCallback<T> {
        @Override
        public void onFailed(String errMsg) {
            KGToast.makeText(getContext(), errMsg).show();
        }

        @Override
        public void onNetworkError(IOException e) {
            onFailed(LanguageManager.getInstance(getContext()).getLanguages().kg_api_error_internet_off);
        }
    }
}
