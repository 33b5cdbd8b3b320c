package com.welrenor.app.net.resp;

/**
 * Unlike SalesBean, this has no id or price fields, only hand_price.
 */
public class KGGetHomeResponse$PayloadBean$YiyuanBean {

	private String hand_price;
	private String img;
	private String next_time_desc;
	private int plan_id;
	private String plan_type;
	private int stock;
	private int stock_residue;
	private String title;
	private String type;

	/**
	 * The accessor is camel-case but Gson fills the field itself, so the JSON key is still
	 * hand_price.
	 */
	public String getHandPrice() {
		return hand_price;
	}

	public String getImg() {
		return img;
	}

	public String getNext_time_desc() {
		return next_time_desc;
	}

	public int getPlan_id() {
		return plan_id;
	}

	public String getPlan_type() {
		return plan_type;
	}

	public int getStock() {
		return stock;
	}

	public int getStock_residue() {
		return stock_residue;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public void setHandPrice(String hand_price) {
		this.hand_price = hand_price;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setNext_time_desc(String next_time_desc) {
		this.next_time_desc = next_time_desc;
	}

	public void setPlan_id(int plan_id) {
		this.plan_id = plan_id;
	}

	public void setPlan_type(String plan_type) {
		this.plan_type = plan_type;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public void setStock_residue(int stock_residue) {
		this.stock_residue = stock_residue;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}
}
