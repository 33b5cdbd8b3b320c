package com.welrenor.app.jsbridge.rsp;

import android.util.Log;

import com.google.gson.Gson;

public class KGJSResponse<T> {
    public String responseId;
    public int status;
    public KGResponseData<T> responseData;

    public KGJSResponse(String responseId, T result) {
        this.responseId = responseId;
        // This constructor always sets status to 1.
        this.status = 1;
        this.responseData = new KGResponseData<>(result);
    }

    /**
     * Each call builds a new Gson and writes the response id and status to both stdout and logcat, so calling it
     * repeatedly repeats that output.
     */
    @Override
    public String toString() {
        String responseJson = new Gson().toJson(this);
        System.out.println("Response Json: id=" + responseId + " status=" + status);
        Log.e("Response Json", "id=" + responseId + " status=" + status);
        return responseJson;
    }
}
