/*
 * Checks that CCJ.tranData seals a JSON string under an RSA public key into a JSON object with
 * "body" and "key", that dataTrans with the matching private key restores the string, and that a
 * different private key yields "" instead of throwing.
 */
package com.dalvevo.ndk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CCJTest {

    @Test
    public void bodyRoundTripsThroughAesAndRsa() throws Exception {
        // A fresh 2048-bit pair per run; getEncoded gives the standard encoded forms of the public
        // and private keys that CCJ receives.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        // Non-ASCII characters check that text encoding survives the round trip.
        String content = "{\"userName\":\"alice\",\"pass\":\"秘密\"}";

        JSONObject sealed = new JSONObject(CCJ.tranData(content, pair.getPublic().getEncoded()));
        assertNotEquals(content, sealed.getString("body"));
        assertEquals(content, CCJ.dataTrans(sealed.getString("body"), sealed.getString("key"), pair.getPrivate().getEncoded()));

        KeyPair other = generator.generateKeyPair();
        // A second pair's private key cannot open the key, and dataTrans answers with an empty
        // string.
        assertEquals("", CCJ.dataTrans(sealed.getString("body"), sealed.getString("key"), other.getPrivate().getEncoded()));
    }
}
