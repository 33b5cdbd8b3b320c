/*
 * BaseResponse specialised so its payload is typed as a PushBean.
 */
package com.welrenor.app.common.extension.http.api.response;

import com.welrenor.app.common.extension.http.api.BaseResponse;
import com.welrenor.app.model.base.bean.PushBean;

public class KGPushResponse extends BaseResponse<PushBean> {
}
