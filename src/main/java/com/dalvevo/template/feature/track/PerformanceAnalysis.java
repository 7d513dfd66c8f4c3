/*
 * Records a performance event by initializing the APM API on each track call and passing the event
 * name to EApm.App.performanceAnalysis only once init reports success.
 */
package com.dalvevo.template.feature.track;

import android.content.Context;

import com.dalvevo.common.apm.ApmApi;
import com.dalvevo.common.apm.ApmCallback;
import com.dalvevo.template.test.EApm;
import com.dalvevo.util.LogUtil;

/**
 * This class encapsulate performance analysis.
 */
public class PerformanceAnalysis {
    public static void track(Context context, String eventName) {
        LogUtil.i("PerformanceAnalysis", "track event: " + eventName);
        ApmApi.init(context, new ApmCallback() {
            @Override
            public void onInitSuccess() {
                EApm.App.performanceAnalysis(context, eventName);
            }

            @Override
            public void onInitFail() {

            }
        });
    }
}
