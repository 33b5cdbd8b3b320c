package com.welrenor.app.my.net.response;

import com.welrenor.app.common.extension.http.api.BaseResponse;
import com.welrenor.app.my.model.bean.BillBean;

/**
 * 账单
 */
public class KGBillResponse extends BaseResponse<BillBean> {
}
