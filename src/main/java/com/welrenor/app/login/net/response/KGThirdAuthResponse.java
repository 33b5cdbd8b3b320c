package com.welrenor.app.login.net.response;

import com.welrenor.app.common.extension.http.api.BaseResponse;
import com.welrenor.app.model.base.bean.ThirdAuthBean;

/**
 * 第三方登陆
 */
public class KGThirdAuthResponse extends BaseResponse<ThirdAuthBean> {
}
