package com.welrenor.app.net.resp;

/**
 * The payload stays null when the JSON has no payload field.
 */
public class KGGetConfigResponse extends KGResponse{

	private KGGetConfigResponse$PayloadBean payload;


	public KGGetConfigResponse$PayloadBean getPayload() {
		return payload;
	}

	public void setPayload(KGGetConfigResponse$PayloadBean payload) {
		this.payload = payload;
	}

}
