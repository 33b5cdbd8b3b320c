/*
 * Holds an account summary reply: KGMyCenterResponse wraps one PayloadBean behind a getter and
 * setter. PayloadBean keeps money totals as float, order counts as int, and a list of SalePlan
 * entries that carry image, scheme and title text. Data enters through the setters or through
 * field population and leaves only through getters, and SalePlan has getters alone.
 */
package com.welrenor.app.net.resp;

import java.util.List;

public class KGMyCenterResponse extends KGResponse {

    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    /**
     * The sample below leaves out user_id and sale_plans, so unless they are set, user_id keeps
     * Java's default 0 and sale_plans stays null. Check the list for null before iterating.
     */
    public static class PayloadBean {
        /**
         * avatar : null
         * balance : 0.00
         * confirm_order_count : 3
         * history_income : 0.00
         * money_confirm : 0.00
         * money_frozen : 0.00
         * money_wait : 0.00
         * wait_confirm_count : 0
         * wait_order_count : 1
         * wait_pay_count : 1
         */

        private String avatar;
        /**
         * Money fields are float even though the sample writes them like 0.00. That value reads
         * back as 0.0f, so display code must format it, e.g. String.format("%.2f", 0.0f) gives
         * 0.00 in a locale that uses a point.
         */
        private float balance;
        /**
         * Each count is stored independently, and none is derived from another: in the sample,
         * confirm_order_count is 3 while wait_order_count and wait_pay_count are each 1.
         */
        private int confirm_order_count;
        private float history_income;
        private float money_confirm;
        private float money_frozen;
        private float money_wait;
        private int user_id;
        private int wait_confirm_count;
        private int wait_order_count;
        private int wait_pay_count;
        private List<SalePlan> sale_plans;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public float getBalance() {
            return balance;
        }

        public void setBalance(float balance) {
            this.balance = balance;
        }

        public int getConfirm_order_count() {
            return confirm_order_count;
        }

        public void setConfirm_order_count(int confirm_order_count) {
            this.confirm_order_count = confirm_order_count;
        }

        public float getHistory_income() {
            return history_income;
        }

        public void setHistory_income(float history_income) {
            this.history_income = history_income;
        }

        public float getMoney_confirm() {
            return money_confirm;
        }

        public void setMoney_confirm(float money_confirm) {
            this.money_confirm = money_confirm;
        }

        public float getMoney_frozen() {
            return money_frozen;
        }

        public void setMoney_frozen(float money_frozen) {
            this.money_frozen = money_frozen;
        }

        public float getMoney_wait() {
            return money_wait;
        }

        public void setMoney_wait(float money_wait) {
            this.money_wait = money_wait;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getWait_confirm_count() {
            return wait_confirm_count;
        }

        public void setWait_confirm_count(int wait_confirm_count) {
            this.wait_confirm_count = wait_confirm_count;
        }

        public int getWait_order_count() {
            return wait_order_count;
        }

        public void setWait_order_count(int wait_order_count) {
            this.wait_order_count = wait_order_count;
        }

        public int getWait_pay_count() {
            return wait_pay_count;
        }

        public void setWait_pay_count(int wait_pay_count) {
            this.wait_pay_count = wait_pay_count;
        }

        /**
         * Returns the stored list reference itself, so edits made by the caller change this
         * payload. The result may be null.
         */
        public List<SalePlan> getSale_plans() {
            return sale_plans;
        }

        public void setSale_plans(List<SalePlan> sale_plans) {
            this.sale_plans = sale_plans;
        }

        /**
         * Non-static inner class, so every instance belongs to an enclosing PayloadBean. With
         * private fields and no setters, its values are read-only to callers once filled.
         */
        public class SalePlan {
            private String img;
            private String scheme;
            private String title;

            public String getImg() {
                return img;
            }

            public String getScheme() {
                return scheme;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
