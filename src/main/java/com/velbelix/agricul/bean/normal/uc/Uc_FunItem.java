/*
 * Pairs a name string with an int resImageID, each behind a plain getter and setter.
 */
package com.velbelix.agricul.bean.normal.uc;

public class Uc_FunItem {
	private String name;
	private int resImageID;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getResImageID() {
		return resImageID;
	}

	public void setResImageID(int resImageID) {
		this.resImageID = resImageID;
	}

}
