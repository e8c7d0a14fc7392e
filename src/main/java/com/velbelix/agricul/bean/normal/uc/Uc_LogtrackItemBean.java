/*
 * Holds one logistics entry as four strings, id, info text, date and expNum, with a getter and
 * setter for each and no parsing.
 */
package com.velbelix.agricul.bean.normal.uc;

public class Uc_LogtrackItemBean {

	private String id;
	private String logisticsInfo;
	/**
	 * Kept as a String, and nothing here parses or validates the date format.
	 */
	private String logisticsDate;
	private String expNum;


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLogisticsInfo() {
		return logisticsInfo;
	}

	public void setLogisticsInfo(String logisticsInfo) {
		this.logisticsInfo = logisticsInfo;
	}

	public String getLogisticsDate() {
		return logisticsDate;
	}

	public void setLogisticsDate(String logisticsDate) {
		this.logisticsDate = logisticsDate;
	}

	public String getExpNum() {
		return expNum;
	}

	public void setExpNum(String expNum) {
		this.expNum = expNum;
	}
}
