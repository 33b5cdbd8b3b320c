/*
 * Models a home-screen reply: the KGResponse fields plus a payload holding a countdown, several
 * text fields and four lists, namely time slots, sale items, yiyuan items and banners. Each nested
 * class is a plain bean whose field names match the reply's keys, with one exception: the key
 * "this" is a Java keyword, so Gson's SerializedName maps it to thisX. Lists are stored and
 * returned as given, with no copying, so a list read from the payload is the one the bean holds.
 */
package com.welrenor.app.net.resp;

import com.google.gson.annotations.SerializedName;
import com.welrenor.app.net.body.bean.BannerBean;

import java.util.List;

public class KGGetHomeResponse extends KGResponse {

    /**
     * Null until it is set or filled by parsing; read it only after a check.
     */
    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    /**
     * Static, so Gson can build it and its nested beans without an enclosing response.
     */
    public static class PayloadBean {

        private int countdown;
        private String count_desc;
        private String sale_title;
        /**
         * "this" cannot be a Java field name, so the annotation binds that key to thisX; renaming
         * thisX needs no change to the reply, while removing the annotation would leave it
         * unfilled.
         */
        @SerializedName("this")
        private String thisX;
        private String yiyuan_desc;
        private String next;
        /**
         * Each list is null if the reply omits its key, so callers iterating should check first.
         */
        private List<TimesBean> times;
        private List<SalesBean> sales;
        private List<YiyuanBean> yiyuan;
        /**
         * Reuses BannerBean from the body package rather than a nested class.
         */
        private List<BannerBean> banner;

        public String getSale_title() {
            return sale_title;
        }

        public void setSale_title(String sale_title) {
            this.sale_title = sale_title;
        }

        /**
         * Setters store the value as given, with no range or null checks, so a negative countdown
         * or a null list passes through.
         */
        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }

        public void setCount_desc(String count_desc) {
            this.count_desc = count_desc;
        }

        /**
         * The setter and getter keep the thisX name, so code uses getThisX for the "this" value.
         */
        public void setThisX(String thisX) {
            this.thisX = thisX;
        }

        public void setYiyuan_desc(String yiyuan_desc) {
            this.yiyuan_desc = yiyuan_desc;
        }

        public void setNext(String next) {
            this.next = next;
        }

        public void setTimes(List<TimesBean> times) {
            this.times = times;
        }

        public void setSales(List<SalesBean> sales) {
            this.sales = sales;
        }

        public void setYiyuan(List<YiyuanBean> yiyuan) {
            this.yiyuan = yiyuan;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        /**
         * Returns the stored int, which is 0 when the reply omitted countdown, since an int field
         * defaults to 0.
         */
        public int getCountdown() {
            return countdown;
        }

        public String getCount_desc() {
            return count_desc;
        }

        public String getThisX() {
            return thisX;
        }

        public String getYiyuan_desc() {
            return yiyuan_desc;
        }

        public String getNext() {
            return next;
        }

        public List<TimesBean> getTimes() {
            return times;
        }

        public List<SalesBean> getSales() {
            return sales;
        }

        public List<YiyuanBean> getYiyuan() {
            return yiyuan;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        /**
         * One time-slot entry; its getters and setters copy values as they are.
         */
        public static class TimesBean {

            private String date;
            private String plan_flag;
            /**
             * An int, so the reply's select value is read as a number, not a boolean.
             */
            private int select;
            private String time_desc;
            private String time_str;
            /**
             * Held as a 32-bit int, so it can hold values only up to 2147483647; a present-day
             * epoch time in milliseconds already exceeds that.
             */
            private int timestamp;

            public String getDate() {
                return date;
            }

            public String getPlan_flag() {
                return plan_flag;
            }

            /**
             * 0 when the key is absent, the same as an explicit 0, so the two cannot be told apart
             * here.
             */
            public int getSelect() {
                return select;
            }

            public String getTime_desc() {
                return time_desc;
            }

            public String getTime_str() {
                return time_str;
            }

            public int getTimestamp() {
                return timestamp;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setPlan_flag(String plan_flag) {
                this.plan_flag = plan_flag;
            }

            public void setSelect(int select) {
                this.select = select;
            }

            public void setTime_desc(String time_desc) {
                this.time_desc = time_desc;
            }

            public void setTime_str(String time_str) {
                this.time_str = time_str;
            }

            public void setTimestamp(int timestamp) {
                this.timestamp = timestamp;
            }
        }

        /**
         * One sale item. Prices are strings, not numbers, so any arithmetic needs parsing first;
         * ids, stock counts and plan_id are ints.
         */
        public static class SalesBean {
            private String hand_price;
            private int id;
            private String img;
            private String market_price;
            private String next_time_desc;
            private int plan_id;
            private String plan_type;
            private String price;
            /**
             * stock and stock_residue are separate ints, and nothing here keeps stock_residue at
             * or below stock.
             */
            private int stock;
            private int stock_residue;
            private String sub_price;
            private String title;
            private String type;

            /**
             * Returns the raw text; callers that compare prices must parse it, and parsing can
             * fail on text that is not a number.
             */
            public String getHand_price() {
                return hand_price;
            }

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getNext_time_desc() {
                return next_time_desc;
            }

            public int getPlan_id() {
                return plan_id;
            }

            public String getPlan_type() {
                return plan_type;
            }

            public String getPrice() {
                return price;
            }

            /**
             * Both counts default to 0 when missing, which reads the same as a real count of 0.
             */
            public int getStock() {
                return stock;
            }

            public int getStock_residue() {
                return stock_residue;
            }

            public String getSub_price() {
                return sub_price;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setHand_price(String hand_price) {
                this.hand_price = hand_price;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public void setNext_time_desc(String next_time_desc) {
                this.next_time_desc = next_time_desc;
            }

            public void setPlan_id(int plan_id) {
                this.plan_id = plan_id;
            }

            public void setPlan_type(String plan_type) {
                this.plan_type = plan_type;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public void setStock_residue(int stock_residue) {
                this.stock_residue = stock_residue;
            }

            public void setSub_price(String sub_price) {
                this.sub_price = sub_price;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Like SalesBean minus id, market_price, price and sub_price; among the prices only
         * hand_price is kept.
         */
        public static class YiyuanBean {

            private String hand_price;
            private String img;
            private String next_time_desc;
            private int plan_id;
            private String plan_type;
            private int stock;
            private int stock_residue;
            private String title;
            private String type;

            /**
             * Named in camelCase while the field keeps the reply's key hand_price; Gson maps by
             * field, so the accessor name has no effect on parsing, but unlike SalesBean's
             * getHand_price, code reading both beans uses two names.
             */
            public String getHandPrice() {
                return hand_price;
            }

            public String getImg() {
                return img;
            }

            public String getNext_time_desc() {
                return next_time_desc;
            }

            public int getPlan_id() {
                return plan_id;
            }

            public String getPlan_type() {
                return plan_type;
            }

            public int getStock() {
                return stock;
            }

            public int getStock_residue() {
                return stock_residue;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            /**
             * The matching setter name; it still writes the hand_price field.
             */
            public void setHandPrice(String hand_price) {
                this.hand_price = hand_price;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setNext_time_desc(String next_time_desc) {
                this.next_time_desc = next_time_desc;
            }

            public void setPlan_id(int plan_id) {
                this.plan_id = plan_id;
            }

            public void setPlan_type(String plan_type) {
                this.plan_type = plan_type;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public void setStock_residue(int stock_residue) {
                this.stock_residue = stock_residue;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
