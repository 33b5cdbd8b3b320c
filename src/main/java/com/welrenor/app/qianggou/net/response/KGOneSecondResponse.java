/*
 * Names BaseResponse with a OneSecondBean payload as its own response type.
 */
package com.welrenor.app.qianggou.net.response;

import com.welrenor.app.common.extension.http.api.BaseResponse;
import com.welrenor.app.qianggou.model.bean.OneSecondBean;

public class KGOneSecondResponse extends BaseResponse<OneSecondBean> {

}
