/*
 * Covers two server steps, each answered to the view by either a result or an error string:
 * createOrder gives an EfunOrder and sendStone a SendStoneResponse. changeOrderStatus has no
 * matching view method, so its outcome is not reported back through this contract.
 */
package com.dalvevo.common.pay.contract;

import com.dalvevo.common.base.BaseView;
import com.dalvevo.common.pay.bean.EfunOrder;
import com.dalvevo.common.pay.bean.SendStoneResponse;

import java.util.Map;

/**
 * Google Play purchase screen: the server order and the stone (item) delivery.
 */
public interface BillingContract {

    interface View extends BaseView {
        void createOrderResult(EfunOrder efunOrder);

        void createOrderError(String error);

        void sendStoneResult(SendStoneResponse sendStoneResponse);

        void sendStoneError(String error);
    }

    interface Presenter {
        void createOrder(String method, Map<String, String> map, String userId, String serverCode,
                         String roleId, String level, String vipInfo, String productId);

        void sendStone(String method, Map<String, String> map, String userId, String serverCode);

        void changeOrderStatus(Map<String, String> map);
    }
}
