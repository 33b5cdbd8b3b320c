/*
 * Lets the user replace the stored mobile number in two steps: request an SMS code for the new
 * number, then submit the number together with the code. Each click first validates the text
 * fields and only then starts a request that bindUntilEvent ends when the fragment stops. When a
 * code request succeeds, the code field is filled if the response carries a code, and a
 * once-per-second countdown starts on the code label, driven through mHandler with the shared
 * mTickCount and mCountDownId. When the change succeeds, the new number is written into the stored
 * login info and the host activity is closed; the loading dialog is shown for the length of that
 * request.
 */
package com.welrenor.app.login.module.changephone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welrenor.app.base.ui.component.dialog.KGLoadingDialog;
import com.welrenor.app.base.ui.component.weekhandler.WeekHandler;
import com.welrenor.app.common.base.BaseFragment;
import com.welrenor.app.common.extension.http.api.BaseResponse;
import com.welrenor.app.common.extension.http.api.response.KGTextSMSResponse;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.app.common.storage.KGManager;
import com.welrenor.app.login.R;
import com.welrenor.app.login.net.LoginHttpService;
import com.welrenor.app.model.base.bean.LoginBean;
import com.welrenor.app.model.base.bean.TextSMSBean;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class ChangePhoneFragment extends BaseFragment {

    private TextView tvValidateCode;
    private Button btnChangePhone;
    private EditText etMobile;
    private EditText etValidateCode;

    /**
     * Number of one-second ticks the code label stays disabled after a successful send; the label
     * counts down from 59s to 0s before it is enabled again.
     */
    private static final int RETRY_GET_VCODE = 60;
    /**
     * Ticks taken by the running countdown; reset to 0 each time a countdown starts.
     */
    private int mTickCount = 0;
    /**
     * Generation of the latest countdown; a runnable whose captured id no longer matches stops
     * rescheduling itself.
     */
    private int mCountDownId = 0;
    private WeekHandler mHandler;
    private KGLoadingDialog loadingDialog;

    @Override
    protected int bindLayout() {
        return R.layout.login_fragment_change_phone;
    }

    @Override
    protected void initView(View view) {
        tvValidateCode = view.findViewById(R.id.tv_validate_code);
        btnChangePhone = view.findViewById(R.id.btn_change_phone);
        etMobile = view.findViewById(R.id.et_mobile);
        etValidateCode = view.findViewById(R.id.et_validate_code);
    }

    @Override
    protected void initData() {
        loadingDialog = new KGLoadingDialog(getContext());
        mHandler = new WeekHandler();
    }

    @Override
    protected void initListener() {
        tvValidateCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendTextSMS();
            }
        });

        btnChangePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changePhone();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs at the same lifecycle point where bindUntilEvent(FragmentEvent.STOP) ends pending
        // requests, and dismisses the dialog that changePhone shows.
        loadingDialog.dismiss();
    }

    /**
     * 检查用户输入是否合法
     */
    private boolean checkSMSInput() {
        boolean valid = false;
        // 验证手机号
        String mobile = etMobile.getText().toString();
        // String.matches needs the whole text to match, so only exactly 11 digits pass; a 10-digit
        // entry, or one containing a space or a plus sign, gets the second toast.
        String telRegex = "\\d{11}";
        if (EmptyUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入新的手机号码!");
        } else if (!mobile.matches(telRegex)) {
            ToastUtils.showShort("请输入正确的手机号码!");
        } else {
            valid = true;
        }

        return valid;
    }

    /**
     * 发送验证码短信
     */
    private void sendTextSMS() {

        if (checkSMSInput()) {    // 如果输入合法...
            String mobile = etMobile.getText().toString();
            // The request is tagged for a mobile change, and it ends when the fragment stops, so a
            // response that arrives after that never reaches this observer.
            LoginHttpService.sendTextSMS(etValidateCode.getText().toString(), mobile, "CHANGE_MOBILE")
                    .compose(RxSchedulers.compose())
                    .compose(bindUntilEvent(FragmentEvent.STOP))
                    .subscribe(new HttpObserver<KGTextSMSResponse>() {
                        @Override
                        protected void success(KGTextSMSResponse response) {
                            // A null payload ends here without a toast or a countdown.
                            if (response.getPayload() != null) {
                                TextSMSBean bean = response.getPayload();
                                fillValidateView(bean);
                                // Only status 1 starts the countdown, the same status that
                                // fillValidateView reports as sent; any other value leaves the
                                // label enabled for another try.
                                if (bean.getCaptcha_status() == 1) {
                                    countDownValidate();
                                }
                            }
                        }

                        @Override
                        protected void failed(KGTextSMSResponse response) {
                            // The status is appended directly after the message, with no
                            // separator.
                            ToastUtils.showShort(response.getMessage() + response.getStatus());
                        }

                        @Override
                        protected void error(String msg) {
                            ToastUtils.showShort(msg);
                        }
                    });
        }
    }

    /**
     * 自动填充验证码业务逻辑
     */
    private void fillValidateView(TextSMSBean bean) {
        if(bean.getCaptcha_status() == 1) {
            // The code field is filled only when the response carries a non-empty code; otherwise
            // the user types the code from the SMS.
            if (!EmptyUtils.isEmpty(bean.getCode())) {
                etValidateCode.setText(bean.getCode());
            }
            ToastUtils.showShort("验证码发送成功.");
        } else {
            ToastUtils.showShort("验证码发送失败，请稍后重试...");
        }
    }

    /**
     * 倒计时发送功能：60s不可点击获取验证码，60s后可重新点击获取
     */
    private void countDownValidate() {
        // Starting again resets the shared tick count and bumps the id, so a runnable from an
        // older chain that is still posted sees the mismatch and stops, and two countdowns never
        // drive one label.
        mTickCount = 0;
        final int countDownId = ++mCountDownId;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (countDownId != mCountDownId) {
                    return;
                }
                // The post-increment compares the old count: runs with counts 0 to 59 show 59s
                // down to 0s and reschedule, and the run with count 60 restores the label about 61
                // seconds after the start. The label stays enabled during the first second, before
                // the first run.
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

    /**
     * 检查用户输入是否合法
     */
    private boolean checkBindPhoneInput() {
        boolean valid = false;
        // 验证手机号
        String mobile = etMobile.getText().toString();
        String telRegex = "\\d{11}";
        if (EmptyUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入新的手机号码!");
        } else if (!mobile.matches(telRegex)) {
            ToastUtils.showShort("请输入正确的手机号码!");
        } else {
            // The code is checked only after the number passes, so each click shows at most one
            // toast.
            String captcha = etValidateCode.getText().toString();
            // Exactly six digits are required; a five- or seven-digit entry gets the second code
            // toast.
            String capRegex = "\\d{6}";
            if (EmptyUtils.isEmpty(captcha)) {
                ToastUtils.showShort("请输入验证码!");
            } else if (!captcha.matches(capRegex)) {
                ToastUtils.showShort("请输入正确的验证码!");
            } else {
                valid = true;
            }
        }

        return valid;
    }

    /**
     * 修改手机号
     */
    private void changePhone() {

        if (checkBindPhoneInput()) {
            String mobile = etMobile.getText().toString();
            String captcha = etValidateCode.getText().toString();
            LoginHttpService.changeMobile(mobile, captcha)
                    .compose(RxSchedulers.compose())
                    .compose(bindUntilEvent(FragmentEvent.STOP))
                    .subscribe(new HttpObserver<BaseResponse>() {
                        @Override
                        protected void start() {
                            // Shown when the subscription starts; complete() dismisses it, and
                            // onStop dismisses it as well if the screen stops first.
                            loadingDialog.show();
                        }

                        @Override
                        protected void success(BaseResponse response) {
                            // The response body is not read; the stored login info is saved
                            // with the new mobile before the screen closes.
                            LoginBean bean = KGManager.getLoginInfo();
                            // Uses the number captured when the click was handled, not whatever
                            // the field holds when the response arrives.
                            bean.setMobile(mobile);
                            KGManager.saveLoginInfo(bean);
                            ToastUtils.showShort("修改成功.");
                            getActivity().finish();
                        }

                        @Override
                        protected void failed(BaseResponse response) {
                            ToastUtils.showShort(response.getMessage());
                        }

                        @Override
                        protected void error(String msg) {
                            ToastUtils.showShort(msg);
                        }

                        @Override
                        protected void complete() {
                            loadingDialog.dismiss();
                        }
                    });
        }
    }

}
