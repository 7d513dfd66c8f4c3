/*
 * Walks one phone-binding flow against the server from StandInServer.start: register an account,
 * request a code, bind with the code the server issued, then request a code again. The anonymous
 * view records every callback in order. The assertion is that exact sequence, with no toasts.
 */
package com.dalvevo.common.login.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.dalvevo.common.login.contract.BindPhoneContract;
import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindPhonePresenterTest {

    private final List<String> seen = new ArrayList<>();

    /**
     * Polls up to 200 rounds of idling the main looper and sleeping 25 ms, about 5 seconds; on
     * timeout it returns quietly and the final assertion shows what is missing.
     */
    private void await(int answers) throws InterruptedException {
        for (int i = 0; i < 200 && seen.size() < answers; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void anAccountBindsAPhoneWithTheCodeSentToIt() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // ACCESS_NETWORK_STATE is granted before any request is made.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        StandInServer server = StandInServer.start(app);
        BindPhonePresenter presenter = new BindPhonePresenter();
        presenter.attachView(new BindPhoneContract.View() {
            @Override
            public Context context() {
                return app;
            }

            @Override
            public void showLoading() {
            }

            @Override
            public boolean hideLoading() {
                return true;
            }

            @Override
            public void toast(CharSequence text) {
                seen.add("toast:" + text);
            }

            @Override
            public void phoneBound(String phone) {
                seen.add("bound:" + phone);
            }

            @Override
            public void phoneVerificationCodeSent() {
                seen.add("sent");
            }

            @Override
            public void phoneBindSucceed(String message) {
                seen.add("bind");
            }

            @Override
            public void otherAccountBound(String message) {
                seen.add("other:" + message);
            }
        });
        LoginModel.register(app, 103, "bob01", "secret1", "", "", "", "", null,
                new ModelCallback() {
                    @Override
                    public void onModelResult(int tag, int code, String data) {
                        seen.add("registered");
                    }
                });
        await(1);

        presenter.getVerificationCode("bob01", "", "0912345678");
        await(2);
        // server.sentCode returns the code the server issued for this number, so the bind uses a
        // valid code.
        presenter.bind("bob01", "secret1", "0912345678", server.sentCode("0912345678"));
        await(3);
        // Asking again for the number that is now bound yields phoneBound instead of another sent.
        presenter.getVerificationCode("bob01", "", "0912345678");
        await(4);

        // Any toast or otherAccountBound call would add an entry and break this exact match.
        assertEquals("[registered, sent, bind, bound:0912345678]", seen.toString());
    }
}
