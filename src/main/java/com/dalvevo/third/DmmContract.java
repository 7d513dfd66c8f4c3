/*
 * Three callbacks, for paying, checking purchases and consuming. Each has one success method and
 * one failure method, and every failure carries only a message.
 */
package com.dalvevo.third;

import android.os.Bundle;

import com.dalvevo.third.bean.DmmPurchase;

import java.util.List;

/**
 * Callbacks of DmmProxy.
 */
public interface DmmContract {
    interface DmmPayCallback {
        /**
         * A successful payment passes the order id and the purchase data as JSON text.
         */
        void onPaySuccess(String dmmOrderId, String purchaseJson);

        void onPayFailure(String msg);
    }

    interface DmmCheckPayCallback {
        void querySuccess(List<DmmPurchase> purchases);

        void queryFailure(String msg);
    }

    interface DmmConsumeCallback {
        void onConsumeSuccess(Bundle productInfo);

        void onConsumeFailed(String msg);
    }
}
