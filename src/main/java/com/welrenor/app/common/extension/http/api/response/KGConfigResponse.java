/*
 * BaseResponse specialised so its payload is typed as a ConfigBean.
 */
package com.welrenor.app.common.extension.http.api.response;

import com.welrenor.app.common.extension.http.api.BaseResponse;
import com.welrenor.app.model.base.bean.ConfigBean;

public class KGConfigResponse extends BaseResponse<ConfigBean> {

}
