package com.welrenor.app.net.resp;

/**
 * Field names are the JSON keys. select is an int, not a boolean.
 */
public class KGGetHomeResponse$PayloadBean$TimesBean {

	private String date;
	private String plan_flag;
	private int select;
	private String time_desc;
	private String time_str;
	/**
	 * A plain int, so the JSON number must fit in 32 bits or parsing fails.
	 */
	private int timestamp;

	public String getDate() {
		return date;
	}

	public String getPlan_flag() {
		return plan_flag;
	}

	public int getSelect() {
		return select;
	}

	public String getTime_desc() {
		return time_desc;
	}

	public String getTime_str() {
		return time_str;
	}

	public int getTimestamp() {
		return timestamp;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setPlan_flag(String plan_flag) {
		this.plan_flag = plan_flag;
	}

	public void setSelect(int select) {
		this.select = select;
	}

	public void setTime_desc(String time_desc) {
		this.time_desc = time_desc;
	}

	public void setTime_str(String time_str) {
		this.time_str = time_str;
	}

	public void setTimestamp(int timestamp) {
		this.timestamp = timestamp;
	}
}
