/*
 * Response whose payload carries a message, a task code and a task id. The two ints read as 0 when
 * never set, and getPayload returns null without a payload.
 */
package com.welrenor.app.net.resp;

public class KGFreezeStockResponse extends KGResponse {

    PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public static class PayloadBean{
        private String message;
        private int task_code;
        private int task_id;

        public String getMessage() {
            return message;
        }

        public int getTask_code() {
            return task_code;
        }

        public int getTask_id() {
            return task_id;
        }
    }
}
