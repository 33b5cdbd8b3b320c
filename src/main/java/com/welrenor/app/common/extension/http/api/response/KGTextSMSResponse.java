/*
 * BaseResponse specialised so its payload is typed as a TextSMSBean.
 */
package com.welrenor.app.common.extension.http.api.response;

import com.welrenor.app.common.extension.http.api.BaseResponse;
import com.welrenor.app.model.base.bean.TextSMSBean;

public class KGTextSMSResponse extends BaseResponse<TextSMSBean> {
}
