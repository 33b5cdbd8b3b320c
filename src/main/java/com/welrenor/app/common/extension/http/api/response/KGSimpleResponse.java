/*
 * BaseResponse specialised with an untyped Object payload, the same shape as KGCommonResponse.
 */
package com.welrenor.app.common.extension.http.api.response;

import com.welrenor.app.common.extension.http.api.BaseResponse;

public class KGSimpleResponse extends BaseResponse<Object> {

}
