package com.welrenor.app.viewgroup;

import android.view.View;

import com.welrenor.app.net.body.bean.GroupAssistBean;

/**
 * A click on a group assist: joins that group.
 */
class ItemClickListener implements View.OnClickListener {
    private final KGGroupAssists owner;
    private final GroupAssistBean bean;

    ItemClickListener(KGGroupAssists owner, GroupAssistBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (owner.onGroupJoinListener != null) {
            owner.onGroupJoinListener.OnGroupJoin(bean);
        }
    }
}
