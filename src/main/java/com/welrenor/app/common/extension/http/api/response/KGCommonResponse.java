/*
 * BaseResponse specialised so its payload stays an untyped Object for callers to convert.
 */
package com.welrenor.app.common.extension.http.api.response;

import com.welrenor.app.common.extension.http.api.BaseResponse;

public class KGCommonResponse extends BaseResponse<Object> {

}
