/*
 * Sends a role event to the backend through AdsModel. It chooses the call by the configured region
 * and marks the event as either a new-role event or an ordinary role event. The server response is
 * only logged.
 */
package com.dalvevo.common.track;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.core.model.AdsModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;

import java.util.Arrays;
import java.util.List;

public class AdsTrack {

    private static String TAG = AdsTrack.class.getSimpleName();
    private static final List<String> ROLE_EVENT_LIST = Arrays.asList("loginRole", "logoutRole", "upgradeRole");
    private static final List<String> NEW_ROLE_EVENT_LIST = Arrays.asList("createdRole", "finishguide");

    public static void event(Context context, EventEntity entity) {
        LogUtil.i(TAG, "event: Called!");
        // A null context, a null entity or an empty event name ends the call silently, with no
        // request.
        if (context == null) {
            return;
        }
        if (entity == null) {
            return;
        }

        final String eventName = entity.getEventName();

        if (TextUtils.isEmpty(eventName)) {
            return;
        }

        // Only "createdRole" and "finishguide" are sent as "newRole"; every other non-empty name,
        // known or not, is sent as "role".
        String roleType = "role";
        if (NEW_ROLE_EVENT_LIST.contains(eventName)) {
            roleType = "newRole";
        }

        final ModelCallback responseCallback = new ModelCallback() {
            @Override
            public void onModelResult(int cmdId, int requestId, String responseMsg) {
                LogUtil.i(TAG, "event: " + responseMsg);
            }
        };

        // A region of exactly "CN" uses roleEvent, and any other value, null included, uses
        // adsEvents; both calls get the same arguments.
        String region = ConfigUtil.getRegion(context);
        if ("CN".equals(region)) {
            AdsModel.roleEvent(context, 172, entity.getUserId(), entity.getServerCode(), entity.getRoleId(), entity.getRoleName(),
                    entity.getRoleLevel(), roleType, eventName, responseCallback);
        } else {
            AdsModel.adsEvents(context, 172, entity.getUserId(), entity.getServerCode(), entity.getRoleId(), entity.getRoleName(),
                    entity.getRoleLevel(), roleType, eventName, responseCallback);
        }
    }
}
