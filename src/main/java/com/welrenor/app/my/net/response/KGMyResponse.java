package com.welrenor.app.my.net.response;

import com.welrenor.app.common.extension.http.api.BaseResponse;
import com.welrenor.app.my.model.bean.MyBean;

/**
 * 我的
 */
public class KGMyResponse extends BaseResponse<MyBean> {
}
