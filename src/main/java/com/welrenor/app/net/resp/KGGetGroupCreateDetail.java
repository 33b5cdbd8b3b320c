/*
 * Response holding one group item's details: prices, number of people, image, title, countdown,
 * purchase and expiry flags and two product ids. Unlike most responses here, it has setters for
 * the payload and for every field, so an instance can be built or changed in code as well as read.
 */
package com.welrenor.app.net.resp;

public class KGGetGroupCreateDetail extends KGResponse {

    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    /**
     * Replaces the whole payload object. Passing null makes getPayload return null.
     */
    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class PayloadBean {

        /**
         * Every field is a String, including prices, counts and flags. Callers must parse them
         * before doing arithmetic or comparisons, and must expect null for any field that was
         * never set.
         */
        private String begin_group;
        private String group_img;
        private String group_people;
        private String group_price;
        private String pay_price;
        private String title;
        private String consume;
        private String countdown;
        /**
         * is_buy and is_expire are flags kept as text, so they must be checked by string value,
         * not as booleans.
         */
        private String is_buy;
        /**
         * group_product_id and product_id are separate fields with their own getters and setters;
         * setting one does not change the other.
         */
        private String group_product_id;
        private String is_expire;
        private String product_id;

        public String getBegin_group() {
            return begin_group;
        }

        /**
         * Setters store the value exactly as given, with no check on format or null.
         */
        public void setBegin_group(String begin_group) {
            this.begin_group = begin_group;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getGroup_img() {
            return group_img;
        }

        public void setGroup_img(String group_img) {
            this.group_img = group_img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGroup_people() {
            return group_people;
        }

        public void setGroup_people(String group_people) {
            this.group_people = group_people;
        }

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public String getGroup_price() {
            return group_price;
        }

        public void setGroup_price(String group_price) {
            this.group_price = group_price;
        }

        public String getConsume() {
            return consume;
        }

        public void setConsume(String consume) {
            this.consume = consume;
        }

        public String getCountdown() {
            return countdown;
        }

        public void setCountdown(String countdown) {
            this.countdown = countdown;
        }

        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        public String getGroup_product_id() {
            return group_product_id;
        }

        public void setGroup_product_id(String group_product_id) {
            this.group_product_id = group_product_id;
        }

        public String getIs_expire() {
            return is_expire;
        }

        public void setIs_expire(String is_expire) {
            this.is_expire = is_expire;
        }
    }
}
