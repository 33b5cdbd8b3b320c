package com.welrenor.app.net.resp;

import java.util.List;

/**
 * 商品列表: a page of products found by keyword, category or sale plan.
 */
public class KGGetProductListResponse extends KGResponse {

    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public static class PayloadBean {
        /**
         * title and desc name the category or sale plan listed; type is "next" for products not on
         * sale yet; count is the number of products on all pages.
         */
        private String title;
        private String desc;
        private String type;
        private int count;
        private List<DataBean> data;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getType() {
            return type;
        }

        public int getCount() {
            return count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int product_id;
            private int plan_id;
            private String plan_type;
            private String product_title;
            private String price;
            private String rebate_amount;
            private String start_time;
            private int stock_residue;
            private String area_name;
            private ProductImageBean product_image;

            public int getProduct_id() {
                return product_id;
            }

            public int getPlan_id() {
                return plan_id;
            }

            public String getPlan_type() {
                return plan_type;
            }

            public String getProduct_title() {
                return product_title;
            }

            public String getPrice() {
                return price;
            }

            public String getRebate_amount() {
                return rebate_amount;
            }

            public String getStart_time() {
                return start_time;
            }

            public int getStock_residue() {
                return stock_residue;
            }

            public String getArea_name() {
                return area_name;
            }

            public ProductImageBean getProduct_image() {
                return product_image;
            }
        }

        public static class ProductImageBean {
            private String PHONE;

            public String getPHONE() {
                return PHONE;
            }
        }
    }
}
