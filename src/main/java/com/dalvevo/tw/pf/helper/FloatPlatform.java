/*
 * Puts at most one platform button over an activity's content view. show asks the platform server
 * through PlatformHelper and builds the button only inside the success callback, once the answer
 * carries code e1000. A null answer or any other code is routed to onFail, which only logs. The
 * button is held in one static field shared by show, setVisible and destroy, so a newer show
 * replaces the older button and the other two act on whichever button was added last.
 */
package com.dalvevo.tw.pf.helper;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.dalvevo.common.pf.PlatformCallback;
import com.dalvevo.common.pf.PlatformHelper;
import com.dalvevo.common.pf.bean.FloatingButtons;
import com.dalvevo.tw.R;
import com.dalvevo.tw.web.RegionWebActivity;
import com.dalvevo.util.LogUtil;

/**
 * The floating platform button of the TW and AE regions: shown over the game's activity once the
 * platform server accepts the float-button request (code e1000); a tap opens the platform page.
 */
public class FloatPlatform {

    private static final String TAG = FloatPlatform.class.getSimpleName();

    /**
     * The only reference to the live button; null before the first accepted answer and after
     * destroy.
     */
    private static View sButton;

    public static void show(final Activity activity, final String uid, final String sign,
                            final String timestamp, final String serverCode, final String roleId, final boolean onRight) {
        // PlatformHelper hands these on by position to GameModel.openFloatButton(packageVersion, payFrom,
        // plateFormOnline, userId, sign, timestamp, roleLevel)
        PlatformHelper.openFloatButton(activity, "", "", "", uid, sign, timestamp, "", System.currentTimeMillis(),
                new PlatformCallback.FloatingButtonCallback() {
                    @Override
                    public void onSuccess(FloatingButtons buttons, long time) {
                        if (buttons == null || !"e1000".equals(buttons.getCode())) {
                            onFail(buttons == null ? "no answer" : buttons.getMessage());
                            return;
                        }
                        // Removes any earlier button first, so repeated show calls never stack two
                        // buttons.
                        destroy(activity);
                        Button button = new Button(activity);
                        button.setText(R.string.e_region_platform);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tap uses the values given to this show call, so the page
                                // always opens with that call's login state; null values go out as
                                // empty parameters.
                                RegionWebActivity.open(activity, RegionWebActivity.pageUrl(activity, "platform.html", "uid", uid,
                                        "sign", sign, "timestamp", timestamp, "serverCode", serverCode, "roleId", roleId), null);
                            }
                        });
                        // Wrapped size, centred vertically, on the end edge when onRight is true
                        // and on the start edge otherwise.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | (onRight ? Gravity.END : Gravity.START));
                        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(button, params);
                        sButton = button;
                    }

                    @Override
                    public void onFail(String message) {
                        LogUtil.w(TAG, "show: " + message);
                    }
                });
    }

    /**
     * Does nothing while no button exists. GONE, not INVISIBLE, so the hidden button takes no
     * layout space.
     */
    public static void setVisible(boolean visible) {
        if (sButton != null) {
            sButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void destroy(Activity activity) {
        if (sButton != null && sButton.getParent() != null) {
            ((ViewGroup) sButton.getParent()).removeView(sButton);
        }
        sButton = null;
    }
}
