package com.welrenor.app.net.resp;

/**
 * Field names are the JSON keys. All four prices stay strings, so they keep the server's
 * formatting and must be parsed before any arithmetic.
 */
public class KGGetHomeResponse$PayloadBean$SalesBean {
	private String hand_price;
	private int id;
	private String img;
	private String market_price;
	private String next_time_desc;
	/**
	 * Numeric plan id, while plan_type is text.
	 */
	private int plan_id;
	private String plan_type;
	private String price;
	/**
	 * Both stock counts are ints and read 0 when absent.
	 */
	private int stock;
	private int stock_residue;
	private String sub_price;
	private String title;
	private String type;

	public String getHand_price() {
		return hand_price;
	}

	public int getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getMarket_price() {
		return market_price;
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

	public String getPrice() {
		return price;
	}

	public int getStock() {
		return stock;
	}

	public int getStock_residue() {
		return stock_residue;
	}

	public String getSub_price() {
		return sub_price;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public void setHand_price(String hand_price) {
		this.hand_price = hand_price;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setMarket_price(String market_price) {
		this.market_price = market_price;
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

	public void setPrice(String price) {
		this.price = price;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public void setStock_residue(int stock_residue) {
		this.stock_residue = stock_residue;
	}

	public void setSub_price(String sub_price) {
		this.sub_price = sub_price;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}
}
