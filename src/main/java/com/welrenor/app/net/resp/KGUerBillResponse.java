package com.welrenor.app.net.resp;

import java.util.List;

/**
 * The user's bills, a page of them, with the choices of the filter (types and periods).
 */
public class KGUerBillResponse extends KGResponse {
    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public static class PayloadBean {
        private List<DataBean> data;
        private SearchBean search;

        public List<DataBean> getData() {
            return data;
        }

        public SearchBean getSearch() {
            return search;
        }

        /** month yyyyMM, day MM-dd. */
        public static class DataBean {
            private String month;
            private String day;
            private String time;
            private String money;
            private String describe;
            private String type_id;

            public String getMonth() {
                return month;
            }

            public String getDay() {
                return day;
            }

            public String getTime() {
                return time;
            }

            public String getMoney() {
                return money;
            }

            public String getDescription() {
                return describe;
            }

            public String getType_id() {
                return type_id;
            }
        }

        public static class SearchBean {
            private List<TypeBean> type;
            private List<StretchBean> stretch;

            public List<TypeBean> getType() {
                return type;
            }

            public List<StretchBean> getStretch() {
                return stretch;
            }
        }

        public static class TypeBean {
            private String name;
            private int type_id;

            public String getName() {
                return name;
            }

            public int getType_id() {
                return type_id;
            }
        }

        public static class StretchBean {
            private String name;
            private int stretch_id;

            public String getName() {
                return name;
            }

            public int getStretch_id() {
                return stretch_id;
            }
        }
    }
}
