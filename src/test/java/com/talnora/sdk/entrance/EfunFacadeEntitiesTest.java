/*
 * Checks that the string form of every EfunPayType constant is a key in EsdkPayType's map, so a
 * product query for any facade pay type finds an EsdkPayType, and that PAY_HMS maps to HUAWEI.
 */
package com.talnora.sdk.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dalvevo.template.pay.contract.EsdkPayType;
import com.talnora.sdk.entrance.constant.EfunPayType;

import org.junit.Test;

public class EfunFacadeEntitiesTest {

    @Test
    public void everyFacadePayTypeHasAnEsdkPayTypeForItsProductQuery() {
        for (EfunPayType type : EfunPayType.values()) {
            assertNotNull(type.name(), EsdkPayType.getMap().get(type.toString()));
        }
        assertEquals(EsdkPayType.HUAWEI, EsdkPayType.getMap().get("PAY_HMS"));
    }
}
