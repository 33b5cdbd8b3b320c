/*
 * Binds BaseResponse's type argument to a single PGProductDetailBean.
 */
package com.welrenor.app.pingou.net.response;

import com.welrenor.app.common.extension.http.api.BaseResponse;
import com.welrenor.app.pingou.model.bean.PGProductDetailBean;

public class KGPGDetailResponse extends BaseResponse<PGProductDetailBean> {
}
