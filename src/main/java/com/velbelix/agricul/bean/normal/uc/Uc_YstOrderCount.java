/*
 * Holds three order counts, for orders awaiting payment, awaiting shipping and being delivered, as
 * ints with plain getters and setters.
 */
package com.velbelix.agricul.bean.normal.uc;

public class Uc_YstOrderCount {
	private int waitForPayOrderCount;											
	private int waitForShippingOrderCount;										
	/**
	 * Counts start at 0 and no setter rejects negative values, so each getter returns whatever was
	 * last set.
	 */
	private int deliveringOrderCount;	public int getWaitForPayOrderCount() {
		return waitForPayOrderCount;
	}

	public void setWaitForPayOrderCount(int waitForPayOrderCount) {
		this.waitForPayOrderCount = waitForPayOrderCount;
	}

	public int getWaitForShippingOrderCount() {
		return waitForShippingOrderCount;
	}

	public void setWaitForShippingOrderCount(int waitForShippingOrderCount) {
		this.waitForShippingOrderCount = waitForShippingOrderCount;
	}

	public int getDeliveringOrderCount() {
		return deliveringOrderCount;
	}

	public void setDeliveringOrderCount(int deliveringOrderCount) {
		this.deliveringOrderCount = deliveringOrderCount;
	}
}
