/*
 * Holds an exchange log reply in three layers: the response wraps PayloadBean, which wraps a list
 * of DataBean records, one per entry. Callers step down through getPayload and then getData, and
 * must allow for null at each layer before iterating. DataBean is a flat record of amount, account
 * details, status fields and timestamps, with a getter and setter for each field.
 */
package com.welrenor.app.net.resp;

import java.util.List;

public class KGUserExchangeLogResponse extends KGResponse {

    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class PayloadBean {
        /**
         * Null until set; getData returns this same list reference.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Static nested class, so records can be built without any outer instance. The sample
         * below leaves out user_id and ex_order_id, so unless they are set, user_id keeps the int
         * default 0 and ex_order_id stays null.
         */
        public static class DataBean {
            /**
             * money : 100
             * type : 2
             * created_at : 2018-11-23 00:00:00
             * account : 1234567890123
             * real_name : xxxxxx
             * status : 0
             * status_code : 1
             * status_str : 审核中
             * exchange_time : 05:00-20:00
             * fail_reson :
             * id : 33
             * updated_at : 2018-11-22 13:51:12
             * is_exception : 0
             * fail_message :
             */

            private float money;
            private int type;
            private String created_at;
            private String account;
            private String real_name;
            /**
             * status, status_code and status_str are three independent fields that nothing here
             * keeps consistent, so set all three together when building a record.
             */
            private int status;
            private int status_code;
            private String status_str;
            /**
             * Plain text, such as 05:00-20:00 in the sample; it is not parsed into times here.
             */
            private String exchange_time;
            /**
             * fail_reson is spelled as it stands and matches the sample's fail_reson key, so keep
             * the name and the key in step.
             */
            private String fail_reson;
            private int user_id;
            private int id;
            private String ex_order_id;
            private String updated_at;
            /**
             * Kept as a String although the sample shows 0, so compare it as text, with
             * "0".equals(...), rather than as a number.
             */
            private String is_exception;
            private String fail_message;

            /**
             * Returns the float as stored, so a sample value of 100 reads back as 100.0f. Display
             * code should format it, e.g. String.format("%.2f", 100.0f) gives 100.00.
             */
            public float getMoney() {
                return money;
            }

            public void setMoney(float money) {
                this.money = money;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getStatus_code() {
                return status_code;
            }

            public void setStatus_code(int status_code) {
                this.status_code = status_code;
            }

            public String getStatus_str() {
                return status_str;
            }

            public void setStatus_str(String status_str) {
                this.status_str = status_str;
            }

            public String getExchange_time() {
                return exchange_time;
            }

            public void setExchange_time(String exchange_time) {
                this.exchange_time = exchange_time;
            }

            public String getFail_reson() {
                return fail_reson;
            }

            public void setFail_reson(String fail_reson) {
                this.fail_reson = fail_reson;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getEx_order_id() {
                return ex_order_id;
            }

            public void setEx_order_id(String ex_order_id) {
                this.ex_order_id = ex_order_id;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public String getIs_exception() {
                return is_exception;
            }

            public void setIs_exception(String is_exception) {
                this.is_exception = is_exception;
            }

            public String getFail_message() {
                return fail_message;
            }

            public void setFail_message(String fail_message) {
                this.fail_message = fail_message;
            }
        }
    }
}
