package com.welrenor.app.wangou.net.response;

import com.welrenor.app.common.extension.http.api.BaseResponse;
import com.welrenor.app.wangou.model.bean.WangouBean;

/**
 * Response whose payload is the wan-gou home.
 */
public class KGWGInfoResponse extends BaseResponse<WangouBean> {

}
