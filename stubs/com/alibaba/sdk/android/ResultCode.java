// Stand-in for the Alibaba Baichuan (TAE) SDK v1 (not served here): the result codes its callers
// compare with.
package com.alibaba.sdk.android;

public final class ResultCode {
    public static final ResultCode QUERY_ORDER_RESULT_EXCEPTION = new ResultCode(2);

    public final int code;

    private ResultCode(int code) {
        this.code = code;
    }
}
