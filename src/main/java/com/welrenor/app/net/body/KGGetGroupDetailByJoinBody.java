package com.welrenor.app.net.body;

import com.welrenor.app.model.base.bean.ShareBean;

import java.util.List;

/**
 * 我的拼团详情: the group's state (1 拼团中, 2 拼团成功, 3 拼团失败), the user's order in it
 * and its button, the members, the seconds left and what is shared.
 */
public class KGGetGroupDetailByJoinBody extends KGBody {
    private int pintuan_status;
    private String status_text;
    private String status_desc;
    private String title;
    private int countdown;
    private int my_order_status;
    private String order_button;
    private int plan_id;
    private String taobao_url;
    private int buy_again_flag;
    private String again_reason;
    private ShareBean share;
    private List<RelationsBean> relations;

    public int getPintuan_status() {
        return pintuan_status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public String getTitle() {
        return title;
    }

    public int getCountdown() {
        return countdown;
    }

    public int getMy_order_status() {
        return my_order_status;
    }

    public String getOrder_button() {
        return order_button;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public String getTaobao_url() {
        return taobao_url;
    }

    public int getBuy_again_flag() {
        return buy_again_flag;
    }

    public String getAgain_reason() {
        return again_reason;
    }

    public ShareBean getShare() {
        return share;
    }

    public List<RelationsBean> getRelations() {
        return relations;
    }

    /** A member: the master is 1, the time he joined, his order's state. */
    public static class RelationsBean {
        private String user_id;
        private String user_img;
        private int master;
        private String time;
        private String order_status;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_img() {
            return user_img;
        }

        public int getMaster() {
            return master;
        }

        public String getTime() {
            return time;
        }

        public String getOrder_status() {
            return order_status;
        }
    }
}
