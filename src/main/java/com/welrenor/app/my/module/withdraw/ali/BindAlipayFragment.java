/*
 * Collects an Alipay account and a real name and submits them to bind that account. initView looks
 * up the two inputs, the button and a loading dialog, and initListener wires the button to
 * bindAlipay. bindAlipay validates both fields and then sends them through MyHttpService. The
 * loading dialog is shown when the request starts and hidden when it completes or when the
 * fragment stops. A successful bind closes the host activity.
 */
package com.welrenor.app.my.module.withdraw.ali;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.welrenor.app.base.ui.component.dialog.KGLoadingDialog;
import com.welrenor.app.common.base.BaseFragment;
import com.welrenor.app.common.extension.http.api.response.KGSimpleResponse;
import com.welrenor.app.common.extension.http.rx.HttpObserver;
import com.welrenor.app.common.extension.http.rx.RxSchedulers;
import com.welrenor.app.my.R;
import com.welrenor.app.my.net.MyHttpService;
import com.welrenor.base.util.EmptyUtils;
import com.welrenor.base.util.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class BindAlipayFragment extends BaseFragment {

    private EditText etAccount;
    private EditText etRealName;
    private Button btnBindAlipay;

    private KGLoadingDialog loadingDialog;

    @Override
    protected int bindLayout() {
        return R.layout.my_fragment_bind_alipay;
    }

    @Override
    protected void initView(View view) {
        etAccount = view.findViewById(R.id.etAccount);
        etRealName = view.findViewById(R.id.etRealName);
        btnBindAlipay = view.findViewById(R.id.btnBindAlipay);

        loadingDialog = new KGLoadingDialog(getContext());
    }

    @Override
    protected void initListener() {
        btnBindAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindAlipay();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();

        // The request is disposed at STOP, and a disposed stream delivers no completion, so
        // complete() may never run; dismissing here keeps the dialog from staying on screen.
        loadingDialog.dismiss();
    }

    /**
     * Checks the account first, then the name. If both are empty, only the account toast shows,
     * and nothing is sent until both are non-empty. Both strings are sent as read from the inputs,
     * with no trimming here.
     */
    private void bindAlipay() {
        String account = etAccount.getText().toString();
        if (EmptyUtils.isEmpty(account)) {
            ToastUtils.showShort("请输入支付宝帐号!");
            return;
        }

        String realName = etRealName.getText().toString();
        if (EmptyUtils.isEmpty(realName)) {
            ToastUtils.showShort("请输入真实姓名!");
            return;
        }

        MyHttpService.bindAlipay(account, realName)
                .compose(RxSchedulers.<KGSimpleResponse>compose())
                .compose(this.<KGSimpleResponse>bindUntilEvent(FragmentEvent.STOP))
                .subscribe(new HttpObserver<KGSimpleResponse>() {
                    @Override
                    protected void start() {
                        loadingDialog.show();
                    }

                    @Override
                    protected void success(KGSimpleResponse response) {
                        ToastUtils.showShort("绑定成功.");
                        getActivity().finish();
                    }

                    @Override
                    protected void failed(KGSimpleResponse response) {
                        // The failure toast joins the server message and the status with no
                        // separator between them.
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
}
