/*
 * Holds the three strings of a payment result: status, result and memo. They are copied either
 * from an AlipayResultBean or from a raw key/value map.
 */
package com.dalvevo.third.bean;

import android.text.TextUtils;

import com.dalvevo.third.alipay.AlipayResultBean;

import java.util.Map;

public class AlipayResult {

    // 结果状态码
    private String resultStatus;

    // 同步返回需要验签的信息
    private String result;

    // 错误信息
    private String memo;
    
    /**
     * The bean must be non-null, because its getters are called without a check.
     */
    public AlipayResult(AlipayResultBean alipayResultBean) {
        this.resultStatus = alipayResultBean.getResultStatus();
        this.result = alipayResultBean.getResult();
        this.memo = alipayResultBean.getMemo();
    }
    
    /**
     * A null map leaves all three fields null. Keys must match exactly and case-sensitively, any
     * other key is ignored, and an absent key leaves its field null.
     */
    public AlipayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }
    
    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        // For example, status "9000" with a null memo prints
        // resultStatus={9000};memo={null};result={...}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

}
