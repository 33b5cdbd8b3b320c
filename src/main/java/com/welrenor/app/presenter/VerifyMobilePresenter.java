package com.welrenor.app.presenter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.welrenor.app.KGToast;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.manager.UserManager;
import com.welrenor.app.net.ApiCallback;
import com.welrenor.app.net.KGResponse;
import com.welrenor.app.net.body.KGEmptyBody;
import com.welrenor.app.net.body.KGSendTextSMSBody;
import com.welrenor.app.view.VerifyMobileView;

import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Sends a code to the logged-in user's mobile and checks the code typed; a right code closes the
 * screen with RESULT_OK.
 */
public class VerifyMobilePresenter extends BasePresenter<VerifyMobileView> {
    private final String title;
    private final KGLanguages languages;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private TextView sendButton;
    private CountDownTimer timer;

    public VerifyMobilePresenter(VerifyMobileView view, String title) {
        super(view);
        this.title = title;
        this.languages = LanguageManager.getInstance(view.getContext()).getLanguages();
    }

    public String getTitle() {
        return title;
    }

    public String getMobile() {
        return UserManager.getInstance(getContext()).getMobile();
    }

    /** The button that sends the code: it counts down until another may be sent. */
    public void setSendButton(TextView sendButton) {
        this.sendButton = sendButton;
    }

    @Override
    public void start() {
        sendButton.setText(languages.kg_vcode_get);
    }

    public void sendCode() {
        sendButton.setEnabled(false);
        call(getService().sendTextSMS(getMobile(), "CHANGE_MOBILE"), new Answer<KGSendTextSMSBody>() {
            @Override
            public void onSuccess(KGSendTextSMSBody body) {
                KGToast.makeText(getContext(), languages.kg_vcode_send_succeed).show();
                timer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long left) {
                        sendButton.setText(String.format(languages.kg_vcode_sending, left / 1000));
                    }

                    @Override
                    public void onFinish() {
                        sendButton.setText(languages.kg_vcode_get);
                        sendButton.setEnabled(true);
                    }
                }.start();
            }

            @Override
            public void onFailed(String errMsg) {
                super.onFailed(errMsg);
                sendButton.setEnabled(true);
            }
        });
    }

    public void verify() {
        call(getService().verifyCode(getView().getVerifyCode()), new Answer<KGEmptyBody>() {
            @Override
            public void onSuccess(KGEmptyBody body) {
                getView().getActivity().setResult(Activity.RESULT_OK);
                getView().getActivity().finish();
            }
        });
    }

    public void close() {
        getView().getActivity().finish();
    }

    public void destroy() {
        subscriptions.unsubscribe();
        if (timer != null) {
            timer.cancel();
        }
    }

    private <T> void call(Observable<KGResponse<T>> request, Answer<T> answer) {
        subscriptions.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(answer));
    }

    /** An answer whose failures show the server's message. */
    private abstract class Answer<T> extends ApiCallback<T> {
        @Override
        public void onFailed(String errMsg) {
            KGToast.makeText(getContext(), errMsg).show();
        }

        @Override
        public void onNetworkError(IOException e) {
            onFailed(languages.kg_api_error_internet_off);
        }
    }
}
