/*
 * Binds BaseResponse's type argument to a single PGStatusEntity.
 */
package com.welrenor.app.pingou.net.response;

import com.welrenor.app.common.extension.http.api.BaseResponse;
import com.welrenor.app.pingou.model.entity.PGStatusEntity;

public class KGPGDetailStatusResponse extends BaseResponse<PGStatusEntity> {
}
