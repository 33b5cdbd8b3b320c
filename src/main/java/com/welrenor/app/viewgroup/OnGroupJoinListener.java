package com.welrenor.app.viewgroup;

import com.welrenor.app.net.body.bean.GroupAssistBean;

public interface OnGroupJoinListener {
    void OnGroupJoin(GroupAssistBean bean);
}
