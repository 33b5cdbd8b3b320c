package com.welrenor.app.my.net.response;

import com.welrenor.app.common.extension.http.api.BaseResponse;
import com.welrenor.app.my.model.bean.NotifyBean;

/**
 * 消息通知开关
 */
public class KGSwitchNotifyResponse extends BaseResponse<NotifyBean> {
}
