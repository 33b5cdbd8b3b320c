/*
 * Holds a reply whose payload is a list of PayloadBean records. Each record has an amount,
 * timestamps, an id, an image, a source name and an int status, all reached through plain getters
 * and setters.
 */
package com.welrenor.app.net.resp;

import java.util.List;

public class KGRedPkgListResponse extends KGResponse {

    /**
     * Null until set. The getter hands back this same list, so changes made through it show up in
     * this response.
     */
    private List<PayloadBean> payload;

    public List<PayloadBean> getPayload() {
        return payload;
    }

    public void setPayload(List<PayloadBean> payload) {
        this.payload = payload;
    }

    /**
     * Non-static inner class tied to an enclosing response. amount and id are kept as String, so
     * sums or numeric comparisons need parsing first.
     */
    public class PayloadBean {
        private String amount;
        private String created_at;
        private String date;
        private String id;
        private String img;
        private String source_name;
        private int status;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSource_name() {
            return source_name;
        }

        public void setSource_name(String source_name) {
            this.source_name = source_name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
