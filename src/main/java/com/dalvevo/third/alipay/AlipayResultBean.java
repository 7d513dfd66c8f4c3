/*
 * A subclass of AlipayResult over the raw payV2 map; its constructor only passes the map to the
 * parent.
 */
package com.dalvevo.third.alipay;

import com.dalvevo.third.bean.AlipayResult;

import java.util.Map;

/**
 * The result map of an Alipay payment (resultStatus, result, memo).
 */
public class AlipayResultBean extends AlipayResult {
    public AlipayResultBean(Map<String, String> rawResult) {
        super(rawResult);
    }
}
