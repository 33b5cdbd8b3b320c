/*
 * One row of OneSecondFragment's flattened list. item is one product and head is its session's
 * OneSecondHeadEntity; head is set only on the session's first row and is null on the rest.
 */
package com.welrenor.app.qianggou.model.entity;

import java.io.Serializable;

public class TransOneSecondEntity implements Serializable{
    private OneSecondHeadEntity head;
    private OneSecondItemEntity item;

    public OneSecondHeadEntity getHead() {
        return head;
    }

    public void setHead(OneSecondHeadEntity head) {
        this.head = head;
    }

    public OneSecondItemEntity getItem() {
        return item;
    }

    public void setItem(OneSecondItemEntity item) {
        this.item = item;
    }

}
