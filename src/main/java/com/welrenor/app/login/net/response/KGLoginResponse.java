package com.welrenor.app.login.net.response;

import com.welrenor.app.common.extension.http.api.BaseResponse;
import com.welrenor.app.model.base.bean.LoginBean;

/**
 * 登陆
 */
public class KGLoginResponse extends BaseResponse<LoginBean> {
}
