/*
 * Drives LoginPresenter against StandInServer through a View whose only live callbacks record each
 * outcome in seen. The attach step grants the network-state permission and starts the server
 * before it attaches the view, so the presenter has a server to call and a view to answer. The
 * test then makes a register call and two login calls in order. After each call it waits for one
 * more recorded outcome. It compares the whole list as one string, which checks both the number of
 * results and their order.
 */
package com.dalvevo.common.login.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.dalvevo.common.login.bean.LoginResultBean;
import com.dalvevo.common.login.contract.LoginContract;

import org.junit.Before;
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
public class LoginPresenterTest {

    /**
     * Outcomes in arrival order: "ok" for each loginSucceed and "fail:" plus the message for each
     * loginFailed. A successful register also reports here as "ok", which is why the expected list
     * starts with two of them.
     */
    private final List<String> seen = new ArrayList<>();
    private final LoginPresenter presenter = new LoginPresenter();

    @Before
    public void attach() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        StandInServer.start(RuntimeEnvironment.getApplication());
        presenter.attachView(new LoginContract.View() {
            @Override
            public Context context() {
                return RuntimeEnvironment.getApplication();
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
            }

            @Override
            public void loginSucceed(LoginResultBean bean) {
                seen.add("ok");
            }

            @Override
            public void loginFailed(String message) {
                seen.add("fail:" + message);
            }

            @Override
            public void loadCaptcha(byte[] captcha) {
            }

            @Override
            public void showCaptcha() {
            }

            @Override
            public void accountCancel(String code, String message, String undoCancelToken) {
            }

            @Override
            public void undoCancelSuccessd(String message) {
            }

            @Override
            public void undoCancelFailed(String message) {
            }

            @Override
            public void showBehavior(String jsonStr) {
            }
        });
    }

    /**
     * Polls up to 200 times, idling the main looper and then sleeping 25 ms, so it waits at most
     * about 5 seconds for seen to reach answers entries. Idling runs any tasks queued on the main
     * looper, where callbacks posted to the main thread wait. It returns silently on timeout and
     * leaves a missing result to the final assertEquals.
     */
    private void await(int answers) throws InterruptedException {
        for (int i = 0; i < 200 && seen.size() < answers; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void aRegisteredAccountLogsInAndAWrongPasswordFails() throws Exception {
        presenter.register("alice01", "secret1", "alice@example.com", null);
        await(1);
        presenter.login("alice01", "secret1", "", "", null);
        await(2);
        presenter.login("alice01", "secret2", "", "", null);
        await(3);

        // Expected order: register reports success, the right password logs in, and the changed
        // password fails with the server's message.
        assertEquals("[ok, ok, fail:password is wrong]", seen.toString());
    }
}
