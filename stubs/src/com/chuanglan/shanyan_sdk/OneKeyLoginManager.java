/*
 * Stand-in for the Chuanglan ShanYan one-tap phone login SDK, which Maven Central does not serve.
 * The operator comes from the SIM; without a mainland China operator (no SIM here) pre-fetch and
 * login answer failure codes, with one they answer success and a fresh login token. Only the
 * members that com.dalvevo.third.shanyan calls.
 */
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import java.util.UUID;

public class OneKeyLoginManager {
    public static final String SDK_VERSION = "2.3.6-standin";
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_PREFETCH_SUCCESS = 1022;
    public static final int CODE_FAILED = 1023;
    public static final int CODE_AUTH_CLOSED = 1011;

    public interface ResultListener {
        void onResult(int code, String result);
    }

    public interface ActionListener {
        void onAction(int type, int code, String message);
    }

    public interface CustomClickListener {
        void onClick(Context context, View view);
    }

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private Context context;
    private String operator = "";
    private boolean prefetched;
    private boolean checked;
    private ActionListener actionListener;
    private ResultListener loginListener;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, ResultListener listener) {
        this.context = context.getApplicationContext();
        operator = getOperatorType(context);
        listener.onResult(TextUtils.isEmpty(appId) ? CODE_FAILED : CODE_SUCCESS, operator);
    }

    public String getOperatorType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String sim = tm == null ? null : tm.getSimOperator();
        if (sim == null) {
            return "unknown";
        } else if (sim.matches("4600[027]")) {
            return "CMCC";
        } else if (sim.matches("4600[16]")) {
            return "CUCC";
        } else if (sim.matches("460(03|05|11)")) {
            return "CTCC";
        }
        return "unknown";
    }

    /**
     * Does nothing here; the real SDK turns its debug logging on or off.
     */
    public void setDebug(boolean debug) {
    }

    public void clearScripCache(Context context) {
        prefetched = false;
    }

    public void getPhoneInfo(ResultListener listener) {
        prefetched = context != null && !"unknown".equals(operator);
        listener.onResult(prefetched ? CODE_PREFETCH_SUCCESS : CODE_FAILED, prefetched ? operator : "phone number not available");
    }

    public void openLoginAuth(boolean finishOnLogin, ResultListener authListener, ResultListener loginListener) {
        if (!prefetched) {
            authListener.onResult(CODE_FAILED, "pre-fetch the phone number first");
            return;
        }
        this.loginListener = loginListener;
        authListener.onResult(CODE_SUCCESS, "auth page opened");
        // Login follows at once when the box is checked, where the real SDK waits for the user to
        // tap login on its auth page.
        if (checked) {
            this.loginListener = null;
            // The token is a random UUID with no operator behind it, so a server cannot exchange
            // it for a phone number as it can a real token.
            loginListener.onResult(CODE_SUCCESS, "{\"token\":\"" + UUID.randomUUID() + "\"}");
        } else if (actionListener != null) {
            actionListener.onAction(2, 0, "privacy box is not checked");
        }
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    public void removeAllListener() {
        actionListener = null;
        loginListener = null;
    }

    public void setLoadingVisibility(boolean visible) {
    }

    /** The auth page's look: its title, a text, and a view of the game's with its click handler. */
    public void setAuthThemeConfig(String title, String text, final View customView, final CustomClickListener listener) {
        // Only the custom view's click is wired; the title and text are dropped and no auth page
        // is drawn, unlike the real SDK.
        customView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v.getContext(), v);
            }
        });
    }

    public void setCheckBoxValue(boolean checked) {
        this.checked = checked;
    }

    public void finishAuthActivity() {
        if (loginListener != null) {
            loginListener.onResult(CODE_AUTH_CLOSED, "auth page closed");
            loginListener = null;
        }
    }
}
