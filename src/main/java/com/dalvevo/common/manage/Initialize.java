/*
 * Logs the device UUID and queues the INIT action on EsdkService, which sends the install report
 * and then runs InitTask.
 */
package com.dalvevo.common.manage;

import android.app.Activity;

import com.dalvevo.util.DeviceUtil;
import com.dalvevo.util.LogUtil;

/**
 * Initialize
 *
 *
 */
public class Initialize {

    /**
     * init
     *
     * @param activity Activity
     */
    public static void init(Activity activity) {
        LogUtil.d("eid: " + DeviceUtil.getUUID(activity));
        EsdkService.startActionInit(activity);
    }
}
