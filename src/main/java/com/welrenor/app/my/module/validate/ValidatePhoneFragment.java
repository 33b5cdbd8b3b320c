/*
 * Lets the user request an SMS verification code for the stored mobile number and then submit it.
 * A tap on the code label sends the SMS request. A successful reply fills the input when the
 * server returns the code and starts a one-second countdown that keeps the label disabled. The
 * confirm button checks that the input is six digits and posts it; on success it sets RESULT_OK on
 * the host activity and finishes it, which is how a caller learns the phone was verified. Both
 * requests are disposed at the fragment's STOP event.
 */
package com.welrenor.app.my.module.validate;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welrenor.app.base.ui.component.weekhandler.WeekHandler;
import com.welrenor.app.common.base.BaseFragment;
import com.welrenor.app.common.extension.http.api.BaseHttpService;
import com.welrenor.app.common.extension.http.api.response.KGSimpleResponse;
import com.welrenor.app.common.extension.http.api.response.KGTextSMSResponse;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.model.base.bean.TextSMSBean;
import com.welrenor.app.my.R;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class ValidatePhoneFragment extends BaseFragment {

    /**
     * Number of one-second countdown ticks before the code label becomes tappable again.
     */
    private static final int RETRY_GET_VCODE = 60;

    private TextView tvCurPhone;
    private TextView tvValidateCode;
    private EditText etValidateCode;
    private Button btnChangeAlipay;

    private WeekHandler mHandler;
    /**
     * Ticks elapsed in the current countdown; each countdown start resets it to zero.
     */
    private int mTickCount = 0;
    /**
     * Generation counter: each countdown takes a new id, so runnables left from an older countdown
     * stop at their next tick instead of running two countdowns at once.
     */
    private int mCountDownId = 0;

    @Override
    protected int bindLayout() {
        return R.layout.my_fragment_validate_phone;
    }

    @Override
    protected void initView(View view) {
        tvCurPhone = view.findViewById(R.id.tv_cur_phone);
        tvValidateCode = view.findViewById(R.id.tv_validate_code);
        etValidateCode = view.findViewById(R.id.et_validate_code);
        btnChangeAlipay = view.findViewById(R.id.btn_change_alipay);
    }

    @Override
    protected void initData() {
        mHandler = new WeekHandler();
    }

    @Override
    protected void initListener() {
        tvValidateCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMyTextSMS();
            }
        });

        btnChangeAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateCode();
            }
        });

        String tel = KGManager.getMobile();
        // With no stored number the label is hidden, so the prefix text is never shown alone.
        if(!EmptyUtils.isEmpty(tel)){
            // Mask the middle four digits of the phone number
            tel = tel.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tvCurPhone.setText("您当前绑定的手机号是：" + tel);
            tvCurPhone.setVisibility(View.VISIBLE);
        }else {
            tvCurPhone.setVisibility(View.GONE);
        }
    }

    private void sendMyTextSMS() {
        BaseHttpService.sendMyTextSMS()
                .compose(RxSchedulers.compose())
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .subscribe(new HttpObserver<KGTextSMSResponse>() {
                    @Override
                    protected void success(KGTextSMSResponse kgTextSMSResponse) {
                        // A reply without a payload changes nothing and shows no message.
                        if (kgTextSMSResponse.getPayload() != null) {
                            TextSMSBean bean = kgTextSMSResponse.getPayload();
                            fillValidateView(bean);
                            // The countdown starts only when captcha_status is 1, the same value
                            // fillValidateView treats as sent.
                            if (bean.getCaptcha_status() == 1) {
                                countDownValidate();
                            }
                        }
                    }

                    @Override
                    protected void failed(KGTextSMSResponse kgTextSMSResponse) {
                        ToastUtils.showShort(kgTextSMSResponse.getMessage() + kgTextSMSResponse.getStatus());
                    }

                    @Override
                    protected void error(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                });
    }

    private void fillValidateView(TextSMSBean bean) {
        if(bean.getCaptcha_status() == 1){
            // Prefills the input when the reply carries the code, so it can be submitted without
            // typing.
            if(!EmptyUtils.isEmpty(bean.getCode())){
                etValidateCode.setText(bean.getCode());
            }
            ToastUtils.showShort("验证码发送成功.");
        }else {
            ToastUtils.showShort("验证码发送失败，请稍后重试...");
        }
    }

    private void countDownValidate() {
        mTickCount = 0;
        final int countDownId = ++mCountDownId;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (countDownId != mCountDownId) {
                    return;
                }
                // The post-increment compares the old count. The first tick, one second after the
                // start, shows 59s, the sixtieth shows 0s, and the sixty-first restores the label.
                // The label is therefore disabled for about sixty seconds and stays enabled during
                // the first second.
                if (mTickCount++ < RETRY_GET_VCODE) {
                    tvValidateCode.setText("发送中 " + (RETRY_GET_VCODE - mTickCount) + "s");
                    tvValidateCode.setEnabled(false);
                    mHandler.postDelayed(this, 1000);
                } else {
                    tvValidateCode.setText("获取验证码");
                    tvValidateCode.setEnabled(true);
                }
            }
        }, 1000);
    }

    private void validateCode() {
        if (checkCodeInput()) {
            String code = etValidateCode.getText().toString();
            BaseHttpService.validateCode(code)
                    .compose(RxSchedulers.compose())
                    .compose(bindUntilEvent(FragmentEvent.STOP))
                    .subscribe(new HttpObserver<KGSimpleResponse>() {
                        @Override
                        protected void success(KGSimpleResponse kgSimpleResponse) {
                            // A caller that started this screen for a result receives RESULT_OK
                            // with no extras.
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }

                        @Override
                        protected void failed(KGSimpleResponse kgSimpleResponse) {
                            ToastUtils.showShort(kgSimpleResponse.getMessage() + kgSimpleResponse.getStatus());
                        }

                        @Override
                        protected void error(String errorMsg) {
                            ToastUtils.showShort(errorMsg);
                        }
                    });
        }
    }

    private boolean checkCodeInput() {
        boolean isChecked = false;
        String captcha = etValidateCode.getText().toString();
        String capRegex = "\\d{6}";
        if (EmptyUtils.isEmpty(captcha)) {
            ToastUtils.showShort("请输入验证码!");
        } else if (!captcha.matches(capRegex)) {
            ToastUtils.showShort("请输入正确的验证码!");
        } else {
            isChecked = true;
        }
        return isChecked;
    }

}
