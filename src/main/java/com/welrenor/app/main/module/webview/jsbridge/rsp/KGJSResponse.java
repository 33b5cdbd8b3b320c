package com.welrenor.app.main.module.webview.jsbridge.rsp;

import com.google.gson.Gson;

/**
 * Reply envelope: responseId echoes the request, status is set, and the payload sits under
 * responseData.result.
 */
public class KGJSResponse<T> {
    public String responseId;
    public int status;
    public KGResponseData<T> responseData;

    /**
     * This constructor always sets status to 1. A null result gives a null responseData.result,
     * which Gson leaves out of the JSON by default.
     */
    public KGJSResponse(String responseId, T result) {
        this.responseId = responseId;
        status = 1;
        this.responseData = new KGResponseData<T>(result);
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call. Example output:
        // {"responseId":"7","status":1,"responseData":{"result":{...}}}.
        Gson gson = new Gson();
        String json = gson.toJson(this);
        // The JSON may carry tokens and secrets, so it is not logged.
        return json;
    }
}
