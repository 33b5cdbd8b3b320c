/*
 * Holds one banner entry with three string fields (an image, params and a type), each read and
 * written through plain getters and setters.
 */
package com.welrenor.app.net.body.bean;

public class BannerBean {

	private String img;
	private String params;
	private String type;

	public String getImg() {
		return img;
	}

	public String getParams() {
		return params;
	}

	public String getType() {
		return type;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public void setType(String type) {
		this.type = type;
	}
}
