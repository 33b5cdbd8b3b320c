/*
 * Shows the withdrawal home: it loads withdrawal info, displays the pending total, keeps the
 * Alipay binding state and routes taps to the cash-out and record screens. The load runs once when
 * listeners are set up and again on each start that follows a stop. A loading dialog is shown from
 * subscription until completion. The request is disposed at STOP and the dialog is dismissed
 * there, so a stopped screen neither receives the reply nor keeps the dialog open. The Alipay
 * state from the last reply decides whether a tap goes straight to cash-out or first to phone
 * verification.
 */
package com.welrenor.app.my.module.withdraw;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.app.base.ui.component.dialog.KGLoadingDialog;
import com.welrenor.app.common.base.BaseFragment;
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

public class WithdrawFragment extends BaseFragment {

    private TextView tvWithdrawAlipay;
    private TextView tvWithdrawWx;
    private LinearLayout llRecord;
    private TextView tvTotal;

    /**
     * Null until the first successful load; after that it holds the server's Alipay binding, where
     * getIs_bind() of 1 means bound.
     */
    private WithdrawAliEntity aliEntity;
    private KGLoadingDialog loadingDialog;
    /**
     * Set on stop so that onStart reloads only after a real stop; it starts false, so the first
     * start does not repeat the load already made in initListener.
     */
    private boolean stopped;

    @Override
    protected int bindLayout() {
        return R.layout.my_fragment_withdraw;
    }

    @Override
    protected void initView(View view) {
        tvWithdrawAlipay = view.findViewById(R.id.tv_withdraw_alipay);
        tvWithdrawWx = view.findViewById(R.id.tv_withdraw_wx);
        llRecord = view.findViewById(R.id.ll_record);
        tvTotal = view.findViewById(R.id.tv_total);

        loadingDialog = new KGLoadingDialog(getContext());
    }

    @Override
    protected void initListener() {
        tvWithdrawAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without loaded info, or with is_bind other than 1, the user is sent to phone
                // verification with request code 3, whose result WithdrawActivity handles.
                if(!EmptyUtils.isEmpty(aliEntity) && aliEntity.getIs_bind() == 1){
                    RouterUtils.open(getActivity(), "welrenor://KGALICashVC");
                }else {
                    RouterUtils.open4Result(getActivity(), "welrenor://KGValidatePhoneVC?title=绑定支付宝", WithdrawActivity.REQUEST_BIND_ALIPAY_CODE);
                }
            }
        });
        tvWithdrawWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.open(getActivity(), "welrenor://KGWXCashVC");
            }
        });

        llRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.open(getActivity(), "welrenor://KGCashRecordListVC");
            }
        });

        getWithdrawInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (stopped) {
            stopped = false;
            getWithdrawInfo();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
        loadingDialog.dismiss();
    }

    private void getWithdrawInfo() {
        MyHttpService.getWithdrawList()
                .compose(RxSchedulers.compose())
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .subscribe(new HttpObserver<KGWithdrawListResponse>() {
                    @Override
                    protected void start() {
                        loadingDialog.show();
                    }

                    @Override
                    protected void success(KGWithdrawListResponse kgWithdrawListResponse) {
                        if (kgWithdrawListResponse.getPayload() != null) {
                            WithdrawBean myBean = kgWithdrawListResponse.getPayload();
                            fillView(myBean);
                        }
                    }

                    @Override
                    protected void failed(KGWithdrawListResponse kgWithdrawListResponse) {
                        ToastUtils.showShort(kgWithdrawListResponse.getMessage() + kgWithdrawListResponse.getStatus());
                    }

                    @Override
                    protected void error(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void complete() {
                        loadingDialog.dismiss();
                    }
                });
    }

    private void fillView(WithdrawBean myBean) {
        // A total of exactly "0" leaves the label showing its previous text; any other value, for
        // example "12.50", is written as is.
        if(!TextUtils.equals(myBean.getIng_total(), "0")){
            tvTotal.setText(myBean.getIng_total());
        }

        // Replaced on every load, so a binding made on another screen is picked up when this
        // screen restarts.
        aliEntity = myBean.getAlipay();
    }
}
