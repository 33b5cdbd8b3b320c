package com.welrenor.app.net.resp;

import java.util.List;

/**
 * 待返订单 / 历史订单: a page of the user's orders waiting for their cash back, or settled.
 */
public class KGWaitOrderListResponse extends KGResponse {

    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public static class PayloadBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * order_status: 1 to pay, 2 expired, 3 to receive, 4 disputed, 5 waiting for the cash back.
         * award_status is "NONE" unless a group award is paid instead of the cash back.
         */
        public static class DataBean {
            private int order_id;
            private String order_sn;
            private int product_id;
            private String title;
            private String image_url;
            private String order_create_time;
            private int order_status;
            private String wait_price;
            private String award_status;
            private String group_award;

            public int getOrder_id() {
                return order_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public int getProduct_id() {
                return product_id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getOrder_create_time() {
                return order_create_time;
            }

            public int getOrder_status() {
                return order_status;
            }

            public String getWait_price() {
                return wait_price;
            }

            public String getAward_status() {
                return award_status;
            }

            public String getGroup_award() {
                return group_award;
            }
        }
    }
}
