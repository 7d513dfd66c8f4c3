/*
 * Follows one APM log row from the local store to the server and back out of the store. The config
 * comes from the apmsystem field of the app info that LogModel fetches, and it is handed to
 * ApmHelper. An event row with a unique tag is then reported and uploaded, found among the
 * server's rows, and finally counted out of ApmDbManager. The steps depend on their order: config
 * before report, sign before upload, and upload before the store can be empty.
 */
package com.dalvevo.core.apm;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalvevo.core.apm.bean.ApmConfigBean;
import com.dalvevo.core.apm.bean.ApmLogBean;
import com.dalvevo.core.apm.model.ApmConfigModel;
import com.dalvevo.core.apm.model.ApmLogModel;
import com.dalvevo.core.model.LogModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.util.GsonUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApmStoreTest {

    @Test
    public void storedRowIsUploadedThenRemoved() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        final StandInServer server = StandInServer.start(app);
        // One-slot array so the anonymous callback can store the reply that the test thread polls
        // for.
        final String[] info = new String[1];
        LogModel.getAppInfo(app, 100, "apmsystem", new ModelCallback() {
            @Override
            public void onModelResult(int tag, int code, String data) {
                info[0] = data;
            }
        });
        assertTrue(StandInServer.await(() -> info[0] != null));
        String apm = new JSONObject(info[0]).getJSONObject("data").getString("apmsystem");
        ApmHelper.getInstance().fetchApmConfigs(app, GsonUtil.fromJson(apm, ApmConfigBean.class), null);

        // The nanoTime suffix makes the tag value unique, so finding it in apmRows proves this
        // run's row was uploaded and not one left by another test.
        final String event = "s340##" + System.nanoTime();
        ApmLogBean bean = new ApmLogBean();
        bean.setTb("t_sdk_login");
        bean.addTag("event", event);
        bean.addField("cnt", 1);
        ApmHelper.getInstance().reportApmData(app, bean, ApmHelper.ApmLogType.Event, null);

        // the first round asks for the heartbeat sign; the next (the SDK's timer) uploads the row
        assertTrue(StandInServer.await(() -> !ApmConfigModel.getInstance(app).getApmSign().isEmpty()));
        // Runs the upload round directly once the sign exists, rather than waiting for the timer.
        ApmLogModel.uploadApmLogDatas(app);
        assertTrue(StandInServer.await(() -> server.apmRows().toString().contains(event)));

        // Starts at -1, so a count callback that has not run yet is never read as an empty store.
        final int[] left = {-1};
        // Asks for a fresh count on every poll, because the row's removal after upload may come
        // after an earlier count. The wait ends when a count of 0 arrives.
        assertTrue(StandInServer.await(() -> {
            ApmDbManager.getInstance(app).recordsCount(new ApmDbManager.ApmDbCountCallback() {
                @Override
                public void onSuccess(int count) {
                    left[0] = count;
                }

                @Override
                public void onFail(String msg) {
                }
            });
            return left[0] == 0;
        }));
    }
}
