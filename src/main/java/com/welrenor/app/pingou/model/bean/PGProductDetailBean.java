package com.welrenor.app.pingou.model.bean;

import com.welrenor.app.model.base.bean.ShareBean;
import com.welrenor.app.pingou.model.entity.PGMemberEntity;
import com.welrenor.app.pingou.model.entity.PGPlanInfoEntity;
import com.welrenor.app.pingou.model.entity.PGStatusEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A pin-gou plan's detail: the plan card, the user's status (loading: one being worked out,
 * shown first), the members, the rule page and the share.
 */
public class PGProductDetailBean implements Serializable {

    private PGPlanInfoEntity plan_info;
    private PGStatusEntity user_pingou;
    private PGStatusEntity loading;
    private List<PGMemberEntity> plan_order;
    private String rule_link;
    private ShareBean share;

    public PGPlanInfoEntity getPlan_info() {
        return plan_info;
    }

    public PGStatusEntity getUser_pingou() {
        return user_pingou;
    }

    public PGStatusEntity getLoading() {
        return loading;
    }

    public List<PGMemberEntity> getPlan_order() {
        return plan_order;
    }

    public String getRule_link() {
        return rule_link;
    }

    public ShareBean getShare() {
        return share;
    }
}
