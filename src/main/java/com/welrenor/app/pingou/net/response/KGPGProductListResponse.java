/*
 * Binds BaseResponse's type argument to a single PGProductListBean.
 */
package com.welrenor.app.pingou.net.response;

import com.welrenor.app.common.extension.http.api.BaseResponse;
import com.welrenor.app.pingou.model.bean.PGProductListBean;

public class KGPGProductListResponse extends BaseResponse<PGProductListBean> {
}
