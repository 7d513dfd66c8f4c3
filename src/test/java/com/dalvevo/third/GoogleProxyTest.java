package com.dalvevo.third;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dalvevo.third.bean.GoogleUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoogleProxyTest {

    @Test
    public void withoutPlayServicesLoginFails() {
        final String[] failure = new String[1];
        GoogleProxy.login(RuntimeEnvironment.getApplication(), new GoogleContract.LoginCallback() {
            @Override
            public void onSuccess(GoogleUser user) {
                failure[0] = "signed in: " + user.getId();
            }

            @Override
            public void onFail(String message) {
                failure[0] = message;
            }
        });
        assertEquals("Google Play Services is not available", failure[0]);
    }
}
