/*
 * Types the product-list response as a base response carrying a BGProductListBean payload.
 */
package com.welrenor.app.bigou.net.response;

import com.welrenor.app.bigou.model.bean.BGProductListBean;
import com.welrenor.app.common.extension.http.api.BaseResponse;

public class KGBGProductListResponse extends BaseResponse<BGProductListBean> {
}
