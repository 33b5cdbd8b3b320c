/*
 * Reply body carrying a single isv_code string, which is null when not sent.
 */
package com.welrenor.app.net.body;

public class KGCartBody extends KGBody
{
    private String isv_code;

    public String getIsv_code() {
        return isv_code;
    }
}
