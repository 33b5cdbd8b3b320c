package com.welrenor.app.my.net.response;

import com.welrenor.app.common.extension.http.api.BaseResponse;
import com.welrenor.app.my.model.bean.WithdrawBean;

/**
 * 提现
 */
public class KGWithdrawListResponse extends BaseResponse<WithdrawBean> {
}
