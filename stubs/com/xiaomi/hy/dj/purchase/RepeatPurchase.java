// Stand-in for the billing SDK's purchase: keeps the order id and charge code it is given.
package com.xiaomi.hy.dj.purchase;

public class RepeatPurchase {
	private String cpOrderId;
	private String chargeCode;

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public String getCpOrderId() {
		return cpOrderId;
	}

	public void setChargeCode(String chargeCode) {
		this.chargeCode = chargeCode;
	}

	public String getChargeCode() {
		return chargeCode;
	}
}
