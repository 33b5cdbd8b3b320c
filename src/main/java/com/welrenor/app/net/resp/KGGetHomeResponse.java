package com.welrenor.app.net.resp;

/**
 * The payload is null when the JSON has no payload field.
 */
public class KGGetHomeResponse extends KGResponse {

    private KGGetHomeResponse$PayloadBean payload;

    public KGGetHomeResponse$PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(KGGetHomeResponse$PayloadBean payload) {
        this.payload = payload;
    }

}
