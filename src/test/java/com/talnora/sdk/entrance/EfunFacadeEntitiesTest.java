package com.talnora.sdk.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;

import com.dalvevo.template.pay.contract.EsdkPayType;
import com.talnora.interfaces.feature.share.util.EfunTwitterShare;
import com.talnora.sdk.entrance.constant.EfunPayType;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

import org.junit.Test;

public class EfunFacadeEntitiesTest {

    @Test
    public void aTwitterShareCarriesItsTextAndLinkWhereTheShareReadsThem() {
        EfunShareEntity entity = EfunTwitterShare.getTwitterShareEntity((Bitmap) null, "new season", "https://game.example/s1", null);
        assertEquals("new season", entity.getShareContent());
        assertEquals("https://game.example/s1", entity.getShareLinkUrl());
    }

    @Test
    public void everyFacadePayTypeHasAnEsdkPayTypeForItsProductQuery() {
        for (EfunPayType type : EfunPayType.values()) {
            assertNotNull(type.name(), EsdkPayType.getMap().get(type.toString()));
        }
        assertEquals(EsdkPayType.HUAWEI, EsdkPayType.getMap().get("PAY_HMS"));
    }
}
