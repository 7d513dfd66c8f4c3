/*
 * Pay channels with the int codes that are compared against PayEntity's type, plus a lookup from
 * facade pay type names to these constants.
 */
package com.dalvevo.template.pay.contract;

import java.util.HashMap;
import java.util.Map;

/**
 * Pay channels and the codes the pay implementations switch on (1 Google billing, 5 DMM, 6 Huawei).
 */
public enum EsdkPayType {
	GOOGLE(1),
	WED(2),
	CHANNEL(3),
	SAMS(4),
	DMM(5),
	HUAWEI(6),
	TSTORE(7);

	private final int type;

	EsdkPayType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	/**
	 * The pay types keyed by the names of the facade's pay types (EfunPayType).
	 */
	public static Map<String, EsdkPayType> getMap() {
		// A new HashMap is built on each call, so callers may change it freely; a name absent from
		// the map gives null from get.
		Map<String, EsdkPayType> map = new HashMap<>();
		map.put("PAY_GOOGLE", GOOGLE);
		map.put("PAY_GOOGLE_WEB", WED);
		map.put("PAY_THIRD_PLATFORM", CHANNEL);
		map.put("PAY_SAMS", SAMS);
		map.put("PAY_DMM", DMM);
		map.put("PAY_HMS", HUAWEI);
		map.put("PAY_TSTROE", TSTORE);
		return map;
	}
}
