/*
 * Reply body describing an order after stock is held: an int code, a message, ids and several
 * URLs, all read-only through getters.
 */
package com.welrenor.app.net.body;

public class KGFreezeStockBody extends KGBody {

    /**
     * order_code is an int, while order_id is a String; the two are separate values.
     */
    private int order_code;
    private String order_id;
    private String order_message;
    private String order_url;
    private String pay_success_url;
    private int pintuan_id;
    private String tuan_detail_url;

    public int getOrder_code() {
        return order_code;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_message() {
        return order_message;
    }

    public String getOrder_url() {
        return order_url;
    }

    public String getPay_success_url() {
        return pay_success_url;
    }

    public int getPintuan_id() {
        return pintuan_id;
    }

    public String getTuan_detail_url() {
        return tuan_detail_url;
    }
}
