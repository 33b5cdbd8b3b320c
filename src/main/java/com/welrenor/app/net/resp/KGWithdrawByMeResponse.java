/*
 * Response holding an earnings summary for the current account: balance, historical income, total
 * consumption, pending income, withdrawal count and amount, and pending and confirmed counts. All
 * of these are strings, and the payload and each field have plain setters.
 */
package com.welrenor.app.net.resp;

public class KGWithdrawByMeResponse extends KGResponse {

    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    /**
     * Replaces the payload object whole; null makes getPayload return null, so callers must check
     * before reading fields.
     */
    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class PayloadBean {

        /**
         * Amounts and counts are all kept as strings. A missing field yields null, not zero, so
         * parse and null-check before any arithmetic or display formatting.
         */
        private String money;
        private String money_history_income;
        private String money_total_consume;
        private String money_wait_income;
        /**
         * withdraw_count and withdraw_money are separate fields: one holds a count, the other an
         * amount, and nothing here keeps them consistent.
         */
        private String withdraw_count;
        private String withdraw_money;
        /**
         * money_wait_count and money_confirm_count are independent strings; setting one does not
         * update the other or any amount field.
         */
        private String money_wait_count;
        private String money_confirm_count;

        public String getMoney() {
            return money;
        }

        /**
         * Getters and setters are plain accessors; no rounding, format check or null guard happens
         * here.
         */
        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoney_history_income() {
            return money_history_income;
        }

        public void setMoney_history_income(String money_history_income) {
            this.money_history_income = money_history_income;
        }

        public String getMoney_total_consume() {
            return money_total_consume;
        }

        public void setMoney_total_consume(String money_total_consume) {
            this.money_total_consume = money_total_consume;
        }

        public String getMoney_wait_income() {
            return money_wait_income;
        }

        public void setMoney_wait_income(String money_wait_income) {
            this.money_wait_income = money_wait_income;
        }

        public String getWithdraw_count() {
            return withdraw_count;
        }

        public void setWithdraw_count(String withdraw_count) {
            this.withdraw_count = withdraw_count;
        }

        public String getWithdraw_money() {
            return withdraw_money;
        }

        public void setWithdraw_money(String withdraw_money) {
            this.withdraw_money = withdraw_money;
        }

        public String getMoney_wait_count() {
            return money_wait_count;
        }

        public void setMoney_wait_count(String money_wait_count) {
            this.money_wait_count = money_wait_count;
        }

        public String getMoney_confirm_count() {
            return money_confirm_count;
        }

        public void setMoney_confirm_count(String money_confirm_count) {
            this.money_confirm_count = money_confirm_count;
        }
    }
}
