/*
 * BaseResponse specialised so its payload is typed as a NoticeBean.
 */
package com.welrenor.app.common.extension.http.api.response;

import com.welrenor.app.common.extension.http.api.BaseResponse;
import com.welrenor.app.model.base.bean.NoticeBean;

public class KGNoticeResponse extends BaseResponse<NoticeBean> {

}
