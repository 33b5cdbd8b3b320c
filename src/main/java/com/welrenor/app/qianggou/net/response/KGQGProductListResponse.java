/*
 * Names BaseResponse with a QGProductListBean payload as a distinct response type.
 */
package com.welrenor.app.qianggou.net.response;

import com.welrenor.app.common.extension.http.api.BaseResponse;
import com.welrenor.app.qianggou.model.bean.QGProductListBean;

public class KGQGProductListResponse extends BaseResponse<QGProductListBean> {

}
