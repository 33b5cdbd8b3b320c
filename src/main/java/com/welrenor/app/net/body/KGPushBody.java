/*
 * Push reply whose params arrive as one raw string that callers must parse.
 */
package com.welrenor.app.net.body;

public class KGPushBody extends KGBody
{
    private String params;

    public String getParams() {
        return params;
    }
}
