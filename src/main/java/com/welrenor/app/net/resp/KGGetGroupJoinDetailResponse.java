package com.welrenor.app.net.resp;

import java.util.List;

/**
 * 团详情: the group product (title, image, price, rebate and award), the group's size, members
 * and state, the user's order in it, and whether he may open another.
 */
public class KGGetGroupJoinDetailResponse extends KGResponse {
    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public static class PayloadBean {
        private int buy_again_flag;
        private String again_reason;
        private int group_product_id;
        private int product_id;
        private int group_id;
        private int my_order_id;
        private String my_order_sn;
        private String product_title;
        private ProductImgBean product_img;
        private String wechat_share;
        private String product_price;
        private String rebate_amount;
        private String award_amount;
        private int group_min_num;
        private int group_num;
        private String surplus_num;
        private String group_status;
        private List<GroupRelationsBean> group_relations;

        public int getBuy_again_flag() {
            return buy_again_flag;
        }

        public String getAgain_reason() {
            return again_reason;
        }

        public int getGroup_product_id() {
            return group_product_id;
        }

        public int getProduct_id() {
            return product_id;
        }

        public int getGroup_id() {
            return group_id;
        }

        public int getMy_order_id() {
            return my_order_id;
        }

        public String getMy_order_sn() {
            return my_order_sn;
        }

        public String getProduct_title() {
            return product_title;
        }

        public ProductImgBean getProduct_img() {
            return product_img;
        }

        public String getWechat_share() {
            return wechat_share;
        }

        public String getProduct_price() {
            return product_price;
        }

        public String getRebate_amount() {
            return rebate_amount;
        }

        public String getAward_amount() {
            return award_amount;
        }

        public int getGroup_min_num() {
            return group_min_num;
        }

        public int getGroup_num() {
            return group_num;
        }

        public String getSurplus_num() {
            return surplus_num;
        }

        public String getGroup_status() {
            return group_status;
        }

        public List<GroupRelationsBean> getGroup_relations() {
            return group_relations;
        }

        public static class ProductImgBean {
            private String PHONE;

            public String getPHONE() {
                return PHONE;
            }
        }

        /** A member: master 1, the time he joined ("YYYY-MM-DD hh:mm:ss"), his order's state. */
        public static class GroupRelationsBean {
            private String user_id;
            private int master;
            private GroupTimeBean group_time;
            private String order_status;
            private String user_img;

            public String getUser_id() {
                return user_id;
            }

            public int getMaster() {
                return master;
            }

            public GroupTimeBean getGroup_time() {
                return group_time;
            }

            public String getOrder_status() {
                return order_status;
            }

            public String getUser_img() {
                return user_img;
            }

            public static class GroupTimeBean {
                private String date;

                public String getDate() {
                    return date;
                }
            }
        }
    }
}
