package com.welrenor.app.net.resp;

import java.util.List;

/**
 * 可参加的团: a page of open groups, each with its group product's prices and size, the seats
 * still open and the seconds left; total counts them all.
 */
public class KGGetGroupListByJoinResponse extends KGResponse {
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

        public static class DataBean extends KGGetGroupListResponse.PayloadBean.DataBean {
            private String group_id;
            private String surplus_num;

            public String getGroup_id() {
                return group_id;
            }

            public String getSurplus_num() {
                return surplus_num;
            }
        }
    }
}
