/*
 * Lets the user withdraw money to WeChat. On init it fetches withdraw settings, and the withdraw
 * button and safety code tip stay disabled until that request ends. fillView then stores the bind
 * flag, tip link and amount limits in fields and sets up the form. A click runs withdrawMoney,
 * which checks the input against that stored state and posts the request, with a loading dialog
 * shown until it ends. Until settings arrive the fields keep their defaults: isBind 0 requires a
 * safety code, and both limits at 0 let only an amount of 0 pass.
 */
package com.welrenor.app.my.module.withdraw.wx;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.app.base.ui.component.dialog.KGLoadingDialog;
import com.welrenor.app.common.base.BaseFragment;
import com.welrenor.app.common.extension.http.api.response.KGSimpleResponse;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.app.my.R;
import com.welrenor.app.my.model.bean.WithdrawBean;
import com.welrenor.app.my.model.entity.WithdrawWXEntity;
import com.welrenor.app.my.net.MyHttpService;
import com.welrenor.app.my.net.response.KGWithdrawListResponse;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class WithdrawWXFragment extends BaseFragment {

    private EditText etRealName;
    private EditText etSafetyCode;
    private LinearLayout llSafetyCode;
    private EditText etMoney;
    private Button btnWithdraw;
    private int canMinCash;
    /**
     * Inclusive amount limits in yuan, copied from the settings response by fillView.
     */
    private int canMaxCash;
    private KGLoadingDialog loadingDialog;
    /**
     * Link opened by tapping the safety code text; it stays empty until fillView sets it, and a
     * tap does nothing while it is empty.
     */
    private String tipUrl;
    /**
     * 0 means a safety code must be entered and its rows are shown; any other value hides those
     * rows and sends an empty code.
     */
    private int isBind;
    private TextView tvSafetyCode;

    @Override
    protected int bindLayout() {
        return R.layout.my_fragment_withdraw_wx;
    }

    @Override
    protected void initView(View view) {
        llSafetyCode = view.findViewById(R.id.ll_safety_code);
        etSafetyCode = view.findViewById(R.id.et_safety_code);
        tvSafetyCode = view.findViewById(R.id.tv_safety_code);
        etRealName = view.findViewById(R.id.etRealName);
        etMoney = view.findViewById(R.id.etMoney);
        btnWithdraw = view.findViewById(R.id.btnWithdraw);
        loadingDialog = new KGLoadingDialog(getContext());
    }

    @Override
    protected void initListener() {
        btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                withdrawMoney();
            }
        });

        tvSafetyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(tipUrl)) {
                    RouterUtils.open(getActivity(), tipUrl);
                }
            }
        });
        // The settings request runs from here, and its start callback disables the controls until
        // it completes.
        getWithdrawInfo();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The withdraw request is disposed at STOP, which can skip complete(), so the dialog is
        // dismissed here as well.
        loadingDialog.dismiss();
    }

    private void withdrawMoney() {
        String safetyCode = "";
        // The safety code is checked first, and only when isBind is 0; otherwise an empty string
        // is sent.
        if (isBind == 0) {
            safetyCode = etSafetyCode.getText().toString();
            if (EmptyUtils.isEmpty(safetyCode)) {
                ToastUtils.showShort("请输入安全码!");
                return;
            }
        }

        String realname = etRealName.getText().toString();
        if (EmptyUtils.isEmpty(realname)) {
            ToastUtils.showShort("请输入真实姓名!");
            return;
        }

        String money = etMoney.getText().toString();
        if (EmptyUtils.isEmpty(money)) {
            ToastUtils.showShort("请输入提现金额!");
            return;
        }
        // Non-numeric text such as "." is rejected with the same prompt as an empty field.
        double amount;
        try {
            amount = Double.valueOf(money);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入提现金额!");
            return;
        }
        // Both bounds are inclusive: with limits 10 and 200, "9.99" is rejected while "10" and
        // "200" pass.
        if (amount < canMinCash || amount > canMaxCash) {
            ToastUtils.showShort("提现金额为 " + canMinCash + " - " + canMaxCash + " 元之间");
            return;
        }
        // The raw typed text is sent, not the parsed amount, so "010" goes out as typed. The
        // request is disposed when the fragment stops.
        MyHttpService.withdrawWX(money, realname, safetyCode).compose(RxSchedulers.compose())
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .subscribe(new HttpObserver<KGSimpleResponse>() {
                    @Override
                    protected void start() {
                        loadingDialog.show();
                    }

                    @Override
                    protected void success(KGSimpleResponse response) {
                        ToastUtils.showShort("提现成功.");
                        // Success closes the host activity, ending the withdraw screen.
                        getActivity().finish();
                    }

                    @Override
                    protected void failed(KGSimpleResponse response) {
                        // The server message is shown with its status code appended directly after
                        // it.
                        ToastUtils.showShort(response.getMessage() + response.getStatus());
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

    private void getWithdrawInfo() {
        // Bound to DESTROY_VIEW because the callbacks touch views found in initView.
        MyHttpService.getWithdrawList().compose(RxSchedulers.compose())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new HttpObserver<KGWithdrawListResponse>() {
                    @Override
                    protected void start() {
                        btnWithdraw.setClickable(false);
                        btnWithdraw.setEnabled(false);
                        tvSafetyCode.setEnabled(false);
                        tvSafetyCode.setClickable(false);
                    }

                    @Override
                    protected void success(KGWithdrawListResponse response) {
                        // A null payload skips fillView, leaving both limits at 0 and isBind at 0.
                        if (response.getPayload() != null) {
                            WithdrawBean myBean = response.getPayload();
                            fillView(myBean);
                        }
                    }

                    @Override
                    protected void failed(KGWithdrawListResponse response) {
                        ToastUtils.showShort(response.getMessage() + response.getStatus());
                    }

                    @Override
                    protected void error(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    protected void complete() {
                        btnWithdraw.setClickable(true);
                        btnWithdraw.setEnabled(true);
                        tvSafetyCode.setEnabled(true);
                        tvSafetyCode.setClickable(true);
                    }
                });
    }

    private void fillView(WithdrawBean myBean) {
        // With no WeChat entry, no field or view is changed.
        if (EmptyUtils.isEmpty(myBean.getWechat())) {
            return;
        }
        WithdrawWXEntity entity = myBean.getWechat();
        isBind = entity.getIs_bind();
        tipUrl = entity.getTips_url();
        // Any nonzero bind flag hides both safety code rows.
        if (entity.getIs_bind() != 0) {
            llSafetyCode.setVisibility(View.GONE);
            getView().findViewById(R.id.ll_safety_code_bottom).setVisibility(View.GONE);
        } else {
            llSafetyCode.setVisibility(View.VISIBLE);
            getView().findViewById(R.id.ll_safety_code_bottom).setVisibility(View.VISIBLE);
        }
        // A known real name is filled in and the field is made unfocusable, so the user cannot
        // edit it; otherwise the field is made editable.
        if (!EmptyUtils.isEmpty(entity.getRealname())) {
            etRealName.setText(entity.getRealname());
            etRealName.setFocusable(false);
            etRealName.setFocusableInTouchMode(false);
        }else {
            etRealName.setFocusable(true);
            etRealName.setFocusableInTouchMode(true);
        }

        // The hint comes from the server, as do the limits that withdrawMoney checks.
        etMoney.setHint(entity.getInput_text());
        canMinCash = entity.getCan_min_withdraw();
        canMaxCash = entity.getCan_max_withdraw();
    }
}
