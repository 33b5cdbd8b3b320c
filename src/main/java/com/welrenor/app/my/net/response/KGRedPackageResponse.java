package com.welrenor.app.my.net.response;

import com.welrenor.app.common.extension.http.api.BaseResponse;
import com.welrenor.app.my.model.bean.RedPackageBean;

/**
 * 红包列表
 */
public class KGRedPackageResponse extends BaseResponse<RedPackageBean> {
}
