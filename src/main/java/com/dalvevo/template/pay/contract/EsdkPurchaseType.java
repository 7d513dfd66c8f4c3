/*
 * Google item kinds, each with a fixed type string that getType returns; the constant names differ
 * from those strings.
 */
package com.dalvevo.template.pay.contract;

/**
 * Kind of Google item to query or consume; the type string is what GooglePurChase compares.
 */
public enum EsdkPurchaseType {
	GoogleOrder("GOOGLE_ORDER"),
	PreRegistration("PRE_REGISTRATION"),
	Redeem("REDEEM"),
	PromoCode("PROMO_CODE");

	private final String type;

	EsdkPurchaseType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
}
