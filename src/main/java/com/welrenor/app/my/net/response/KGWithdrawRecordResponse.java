package com.welrenor.app.my.net.response;

import com.welrenor.app.common.extension.http.api.BaseResponse;
import com.welrenor.app.my.model.bean.WithdrawRecordBean;

/**
 * 提现记录
 */
public class KGWithdrawRecordResponse extends BaseResponse<WithdrawRecordBean> {
}
