package com.welrenor.app.net.resp;

import java.util.List;

/**
 * 可开团的拼团商品: a page of group products, each with its group price, the price alone, its
 * group size, what is sold and the seconds left; total counts them all.
 */
public class KGGetGroupListResponse extends KGResponse {
    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public static class PayloadBean {
        private int total;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String group_product_id;
            private String title;
            private String group_price;
            private String pay_price;
            private String group_people;
            private String countdown;
            private String consume;
            private String image;

            public String getGroup_product_id() {
                return group_product_id;
            }

            public String getTitle() {
                return title;
            }

            public String getGroup_price() {
                return group_price;
            }

            public String getPay_price() {
                return pay_price;
            }

            public String getGroup_people() {
                return group_people;
            }

            public String getCountdown() {
                return countdown;
            }

            public String getConsume() {
                return consume;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
