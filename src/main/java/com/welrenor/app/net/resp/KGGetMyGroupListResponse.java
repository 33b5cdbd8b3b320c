package com.welrenor.app.net.resp;

import java.util.List;

/**
 * 我的拼团: the user's groups a page at a time, each with its size, the seats still open and its
 * state as the list shows it.
 */
public class KGGetMyGroupListResponse extends KGResponse {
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
            private String title;
            private String group_price;
            private String is_master;
            private String group_id;
            private String group_people;
            private String surplus_num;
            private String status;
            private String image;

            public String getTitle() {
                return title;
            }

            public String getGroup_price() {
                return group_price;
            }

            public String getIs_master() {
                return is_master;
            }

            public String getGroup_id() {
                return group_id;
            }

            public String getGroup_people() {
                return group_people;
            }

            public String getSurplus_num() {
                return surplus_num;
            }

            public String getStatus() {
                return status;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
