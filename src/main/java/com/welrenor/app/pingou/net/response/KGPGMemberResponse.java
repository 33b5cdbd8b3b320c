/*
 * Binds BaseResponse's type argument to a list of PGMemberEntity objects.
 */
package com.welrenor.app.pingou.net.response;

import com.welrenor.app.common.extension.http.api.BaseResponse;
import com.welrenor.app.pingou.model.entity.PGMemberEntity;

import java.util.List;

public class KGPGMemberResponse extends BaseResponse<List<PGMemberEntity>> {
}
