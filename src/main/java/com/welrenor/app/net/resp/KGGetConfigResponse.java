/*
 * Carries a configuration reply: the fields inherited from KGResponse plus a payload object whose
 * fields hold settings as strings, ints and one double, reached only through getters and setters.
 * Field names follow the reply's snake_case keys, so a name-based mapper such as Gson can fill
 * them without annotations.
 */
package com.welrenor.app.net.resp;

public class KGGetConfigResponse extends KGResponse{

	/**
	 * Starts null and stays so until setPayload or a parser fills it, so callers check it before
	 * reading settings.
	 */
	private PayloadBean payload;


	public PayloadBean getPayload() {
		return payload;
	}

	public void setPayload(PayloadBean payload) {
		this.payload = payload;
	}

	/**
	 * Static, so it needs no outer response instance to be created.
	 */
	public static class PayloadBean {
		private String welrenor_customer;
		private String alimama_taoke_pid;
		private int app_newest_version_code;
		/**
		 * The only double among the payload fields; every other number here is an int.
		 */
		private double app_update_rate_time;
		private String app_new_info;
		private String app_apk_url;
		private String app_newest_version;
		/**
		 * An int, not a boolean, so readers test its numeric value.
		 */
		private int app_force_update;
		private String app_download_url;
		private String welrenor_customer_img;
		private int stock_lack_num;
		private String tab_wangou_new;
		private int banner_auto_time;

		/**
		 * Kept as an int like app_force_update, so readers compare numbers rather than test a
		 * boolean.
		 */
		private int notification_enabled;
		/**
		 * Setters and getters only copy the value, with no checks, so any value the reply holds
		 * passes straight through.
		 */
		public void setWelrenor_customer(String welrenor_customer) {
			this.welrenor_customer = welrenor_customer;
		}
		public void setAlimama_taoke_pid(String alimama_taoke_pid) {
			this.alimama_taoke_pid = alimama_taoke_pid;
		}
		public void setApp_newest_version_code(int app_newest_version_code) {
			this.app_newest_version_code = app_newest_version_code;
		}
		public void setApp_update_rate_time(double app_update_rate_time) {
			this.app_update_rate_time = app_update_rate_time;
		}
		public void setApp_new_info(String app_new_info) {
			this.app_new_info = app_new_info;
		}
		public void setApp_apk_url(String app_apk_url) {
			this.app_apk_url = app_apk_url;
		}
		public void setApp_newest_version(String app_newest_version) {
			this.app_newest_version = app_newest_version;
		}
		public void setApp_force_update(int app_force_update) {
			this.app_force_update = app_force_update;
		}
		public void setApp_download_url(String app_download_url) {
			this.app_download_url = app_download_url;
		}
		public void setWelrenor_customer_img(String welrenor_customer_img) {
			this.welrenor_customer_img = welrenor_customer_img;
		}
		public void setStock_lack_num(int stock_lack_num) {
			this.stock_lack_num = stock_lack_num;
		}
		public void setTab_wangou_new(String tab_wangou_new) {
			this.tab_wangou_new = tab_wangou_new;
		}

		public String getWelrenor_customer() {
			return welrenor_customer;
		}

		public String getAlimama_taoke_pid() {
			return alimama_taoke_pid;
		}

		public int getApp_newest_version_code() {
			return app_newest_version_code;
		}

		public double getApp_update_rate_time() {
			return app_update_rate_time;
		}

		public String getApp_new_info() {
			return app_new_info;
		}

		public String getApp_apk_url() {
			return app_apk_url;
		}

		public String getApp_newest_version() {
			return app_newest_version;
		}

		public int getApp_force_update() {
			return app_force_update;
		}

		public String getApp_download_url() {
			return app_download_url;
		}

		public String getWelrenor_customer_img() {
			return welrenor_customer_img;
		}

		public int getStock_lack_num() {
			return stock_lack_num;
		}

		public String getTab_wangou_new() {
			return tab_wangou_new;
		}

		public int getBanner_auto_time() {
			return banner_auto_time;
		}

		public void setBanner_auto_time(int banner_auto_time) {
			this.banner_auto_time = banner_auto_time;
		}

		public int getNotification_enabled() {
			return notification_enabled;
		}

		public void setNotification_enabled(int notification_enabled) {
			this.notification_enabled = notification_enabled;
		}
	}
}
