package com.welrenor.app.net.resp;

import java.util.List;

/**
 * 我的订单: a page of the user's Taobao orders.
 */
public class KGGetUserOrderListResponse extends KGResponse {

    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public static class PayloadBean {
        private int count;
        private List<DataBean> data;

        public int getCount() {
            return count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private OrderBean order;

            public OrderBean getOrder() {
                return order;
            }
        }

        /**
         * status: 0 waiting, 1 settled, 2 invalid (expired or cancelled on Taobao).
         */
        public static class OrderBean {
            private int index_id;
            private String order_sn;
            private String title;
            private String price;
            private String rebate;
            private int status;
            private String status_text;
            private String show_tb_url;
            private String created_at;

            public int getIndex_id() {
                return index_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getRebate() {
                return rebate;
            }

            public int getStatus() {
                return status;
            }

            public String getStatus_text() {
                return status_text;
            }

            public String getShow_tb_url() {
                return show_tb_url;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
