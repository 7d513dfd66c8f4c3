/*
 * Each constant keeps its Constant.Language tag, which getLanguageCode returns. Constant names
 * match the Constant.Language field names one for one, so valueOf on such a name, for example
 * "ja_JP", finds the entry.
 */
package com.dalvevo.template.feature.contract;

import com.dalvevo.util.Constant;

/**
 * Languages the SDK can be switched to; the code is the tag of Constant.Language.
 */
public enum EsdkLanguageEnum {
	ar_AE(Constant.Language.ar_AE),
	de_DE(Constant.Language.de_DE),
	en_US(Constant.Language.en_US),
	es_ES(Constant.Language.es_ES),
	fr_FR(Constant.Language.fr_FR),
	id_ID(Constant.Language.id_ID),
	ja_JP(Constant.Language.ja_JP),
	ko_KR(Constant.Language.ko_KR),
	pt_PT(Constant.Language.pt_PT),
	ru_RU(Constant.Language.ru_RU),
	th_TH(Constant.Language.th_TH),
	tr_TR(Constant.Language.tr_TR),
	vi_VN(Constant.Language.vi_VN),
	zh_CN(Constant.Language.zh_CN),
	zh_TW(Constant.Language.zh_TW);

	/**
	 * Set once in the constructor and final, so a constant's code never changes.
	 */
	private final String languageCode;

	EsdkLanguageEnum(String languageCode) {
		this.languageCode = languageCode;
	}

	public String getLanguageCode() {
		return languageCode;
	}
}
