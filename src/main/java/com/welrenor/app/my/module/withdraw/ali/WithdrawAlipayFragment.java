/*
 * Shows the bound Alipay account and lets the user withdraw an amount to it. initListener wires
 * the withdraw button and the change-account link, then loads the account info with
 * getWithdrawInfo. fillView copies that info into the views and stores the allowed range in
 * canMinCash and canMaxCash. withdrawMoney checks the typed amount against that range before
 * calling MyHttpService.withdrawAlipay, and a successful withdrawal closes the host activity.
 * Changing the account goes through a phone check whose result WithdrawAlipayActivity handles.
 */
package com.welrenor.app.my.module.withdraw.ali;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welrenor.app.base.ui.component.dialog.KGLoadingDialog;
import com.welrenor.app.common.base.BaseFragment;
import com.welrenor.app.common.extension.http.api.response.KGSimpleResponse;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.app.common.extension.router.RouterUtils;
import com.welrenor.app.my.R;
import com.welrenor.app.my.model.bean.WithdrawBean;
import com.welrenor.app.my.model.entity.WithdrawAliEntity;
import com.welrenor.app.my.net.MyHttpService;
import com.welrenor.app.my.net.response.KGWithdrawListResponse;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class WithdrawAlipayFragment extends BaseFragment {

    private TextView tvAccount;
    private TextView tvRealName;
    private TextView tvTip;
    private EditText etMoney;
    private Button btnWithdraw;
    private TextView tvChangeAlipay;

    private KGLoadingDialog loadingDialog;

    /**
     * Allowed withdrawal range, written only by fillView. Until the info has loaded, both bounds
     * are 0, so the range check passes an amount of exactly 0 and rejects every other number.
     */
    private int canMinCash;
    private int canMaxCash;

    @Override
    protected int bindLayout() {
        return R.layout.my_fragment_withdraw_alipay;
    }

    @Override
    protected void initView(View view) {
        tvAccount = view.findViewById(R.id.tvAccount);
        tvRealName = view.findViewById(R.id.tvRealName);
        tvTip = view.findViewById(R.id.tvTip);
        etMoney = view.findViewById(R.id.etMoney);
        btnWithdraw = view.findViewById(R.id.btnWithdraw);
        tvChangeAlipay = view.findViewById(R.id.tvChangeAlipay);

        loadingDialog = new KGLoadingDialog(getContext());
    }

    @Override
    protected void initListener() {
        btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawMoney();
            }
        });

        tvChangeAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title query is passed on to the phone check screen, and its result goes to
                // the activity rather than to this fragment.
                RouterUtils.open4Result(getActivity(), "welrenor://KGValidatePhoneVC?title=更改支付宝", WithdrawAlipayActivity.REQUEST_CHANGE_ALIPAY_CODE);
            }
        });

        // The info is loaded last, after both listeners are set, and the withdraw button stays
        // disabled while that request is in flight.
        getWithdrawInfo();
    }

    @Override
    public void onStop() {
        super.onStop();

        // The withdraw request is disposed at STOP without a completion callback, so the dialog is
        // dismissed here as well.
        loadingDialog.dismiss();
    }

    /**
     * Empty input and text that Double.valueOf cannot parse get the same toast. The parsed value
     * is used only for the range check; the request sends the text as typed, so an input of 50.0
     * is sent as 50.0, not 50.
     */
    private void withdrawMoney() {
        String money = etMoney.getText().toString();
        if (EmptyUtils.isEmpty(money)) {
            ToastUtils.showShort("请输入提现金额!");
            return;
        }


        // Both bounds are inclusive. With bounds 10 and 500, the amounts 10 and 500 pass, while 9
        // and 501 are rejected.
        double amount;
        try {
            amount = Double.valueOf(money);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入提现金额!");
            return;
        }
        if (amount < canMinCash || amount > canMaxCash) {
            ToastUtils.showShort("提现金额为" + canMinCash + " - " + canMaxCash + "元之间");
            return;
        }

        // Bound to STOP like the binding request, so a reply that arrives after the screen stops
        // is dropped.
        MyHttpService.withdrawAlipay(money)
                .compose(RxSchedulers.<KGSimpleResponse>compose())
                .compose(this.<KGSimpleResponse>bindUntilEvent(FragmentEvent.STOP))
                .subscribe(new HttpObserver<KGSimpleResponse>() {
                    @Override
                    protected void start() {
                        loadingDialog.show();
                    }

                    @Override
                    protected void success(KGSimpleResponse response) {
                        ToastUtils.showShort("提现成功.");
                        getActivity().finish();
                    }

                    @Override
                    protected void failed(KGSimpleResponse response) {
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
        // Bound to DESTROY_VIEW rather than STOP, so the info load carries on while the fragment
        // is stopped and is dropped only once its views are gone.
        MyHttpService.getWithdrawList()
                .compose(RxSchedulers.<KGWithdrawListResponse>compose())
                .compose(this.<KGWithdrawListResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new HttpObserver<KGWithdrawListResponse>() {
                    @Override
                    protected void start() {
                        // The button stays disabled for the whole load and is re-enabled in
                        // complete() whatever the outcome, so after a failed load it is usable
                        // with both bounds still at 0.
                        btnWithdraw.setEnabled(false);
                        btnWithdraw.setClickable(false);
                    }

                    @Override
                    protected void success(KGWithdrawListResponse response) {
                        // A null payload counts as success with nothing to show, so the views and
                        // the bounds keep their previous values.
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
                        btnWithdraw.setEnabled(true);
                        btnWithdraw.setClickable(true);
                    }
                });
    }

    private void fillView(WithdrawBean myBean) {
        // Without Alipay info, nothing is filled and the bounds keep their previous values.
        if (!EmptyUtils.isEmpty(myBean.getAlipay())) {
            WithdrawAliEntity entity = myBean.getAlipay();

            tvAccount.setText(entity.getAccount());
            tvRealName.setText(entity.getRealname());
            etMoney.setHint(entity.getInput_text());

            // the tip text arrives with escaped line breaks
            String tip = entity.getPay_text().replace("\\n", "\n");
            tvTip.setText(tip);

            // These are the only writes to the range that withdrawMoney reads on each click.
            canMinCash = entity.getCan_min_withdraw();
            canMaxCash = entity.getCan_max_withdraw();
        }
    }
}
