/*
 * Names BaseResponse with a ShopBean payload as its own response type.
 */
package com.welrenor.app.qianggou.net.response;

import com.welrenor.app.common.extension.http.api.BaseResponse;
import com.welrenor.app.qianggou.model.bean.ShopBean;

public class KGShopResponse extends BaseResponse<ShopBean> {

}
