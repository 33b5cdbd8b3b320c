/*
 * Binds BaseResponse's type argument to a list of PGProductEntity items.
 */
package com.welrenor.app.pingou.net.response;

import com.welrenor.app.common.extension.http.api.BaseResponse;
import com.welrenor.app.pingou.model.entity.PGProductEntity;

import java.util.List;

public class KGMyPintunResponse extends BaseResponse<List<PGProductEntity>> {
}
