/*
 * Represents one stored APM log record and turns log beans into records. The Builder stamps times
 * in whole seconds and links each record to the one before it through a static timestamp and event
 * name. When no meta is given, it writes the message id, time, table, tags and fields as JSON,
 * using the current sign and a fresh index from ApmConfigModel. uploadApmLogDatas, called by that
 * model's timer, reads the stored records, filters them by each table's settings, and reports
 * traces and the rest in two batches.
 */
package com.dalvevo.core.apm.model;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.core.apm.ApmDbManager;
import com.dalvevo.core.apm.ApmHelper;
import com.dalvevo.core.apm.ApmServerApi;
import com.dalvevo.core.apm.bean.ApmLogBean;
import com.dalvevo.core.apm.bean.ApmSettingBean;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.NetworkUtil;
import com.dalvevo.util.PackageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * apm收集的所有日志信息
 */
public class ApmLogModel {

    private static final String TAG = ApmHelper.class.getSimpleName();

    //上一次的时间
    private static long preEventTimestamp = getCurrentTimestamp();
    /**
     * Event tag of the last record built with tags.
     */
    private static String preEvent = "";

    //日志最后读取的时间
    private long lastAccessTime;
    //数据唯一性索引
    private long logId;
    //是否在上传
    private boolean isUploading;
    //日志记录的索引
    private String logIndex;
    //唯一性的标记
    private String logSign;
    //日志记录的时间
    private long logTime;
    //日志的类型
    private ApmHelper.ApmLogType logType;
    //存储的内容字符串
    private String meta;
    //日志所属的表
    private String tb;

    /**
     * Returns null for a null bean or one with no table name. Otherwise the bean's tags, fields
     * and type go to the builder.
     */
    public static ApmLogModel apmLogModelFromMap(Context context, ApmLogBean dic) {
        if (dic == null) {
            return null;
        }
        String tb = dic.getTb();
        if (TextUtils.isEmpty(tb)) {
            return null;
        }
        ApmLogModel.Builder apmLogDao = new ApmLogModel.Builder(tb);

        Map<String, String> tags = dic.getTags();
        apmLogDao.setTags(tags);

        Map<String, Object> fields = dic.getFields();
        apmLogDao.setFields(fields);

        apmLogDao.setLogType(dic.getType());

        return apmLogDao.build(context);
    }

    /**
     * Truncates milliseconds to whole seconds: 1 234 567 ms gives 1234.
     */
    private static long getCurrentTimestamp() {
        return (long) (System.currentTimeMillis() * 0.001);
    }

    public static void uploadApmLogDatas(final Context context) {

        // Wifi state is read once for the whole batch.
        final boolean isWifi = NetworkUtil.isWifiAvailable(context);

        ApmDbManager.getInstance(context).getAllRecords(context, false, new ApmDbManager.ApmDbQueryCallback() {
            @Override
            public void onFail(String msg) {
                LogUtil.e(TAG, msg);
            }

            @Override
            public void onSuccess(List<ApmLogModel> results) {
                if (results == null || results.size() == 0) {
                    return;
                }

                List<ApmLogModel> events = new ArrayList<>();
                List<ApmLogModel> traces = new ArrayList<>();
                Map<String, ApmSettingBean> configDic = ApmConfigModel.getInstance(context).getConfigsDic();
                // 这里配置信息为空，故进行判断
                if (configDic == null)
                    return;

                // A record is skipped if its table has no setting, if upload is off for it, or if
                // it is wifi-only and the device is not on wifi.
                Set<String> contains = configDic.keySet();
                for (ApmLogModel o2 : results) {
                    String tb = o2.getTb();

                    if (contains.contains(tb)) {
                        ApmSettingBean entity = ApmConfigModel.getInstance(context).getConfigsDic().get(tb);
                        if (entity == null || !entity.isIsupload()) {
                            continue;
                        }
                        //wifi下上传
                        if (entity.isOnlywifi() && !isWifi) {
                            continue;
                        }
                        //xx分钟后的上传
                        long delayTime = entity.getDelaytime() * 60L;
                        if (o2.getLogTime() + delayTime <= getCurrentTimestamp()) {
                            // Only Trace records go in the trace batch. Every other type,
                            // Heartbeat included, is reported as Event.
                            if (o2.logType.equals(ApmHelper.ApmLogType.Trace)) {
                                traces.add(o2);
                            } else {
                                events.add(o2);
                            }
                        }
                    }
                }

                // No callback is passed, so the result of the report is not handled here.
                if (traces.size() > 0) {
                    ApmServerApi.reportData(context, ApmHelper.ApmLogType.Trace, traces, null);
                }

                if (events.size() > 0) {
                    ApmServerApi.reportData(context, ApmHelper.ApmLogType.Event, events, null);

                }
            }
        });
    }

    public long getLastAccessTime() {
        return lastAccessTime;
    }

    public long getLogId() {
        return logId;
    }

    public String getLogIndex() {
        return logIndex;
    }

    public String getLogSign() {
        return logSign;
    }

    public long getLogTime() {
        return logTime;
    }

    public ApmHelper.ApmLogType getLogType() {
        return logType;
    }

    public String getMeta() {
        return meta;
    }

    public String getTb() {
        return tb;
    }

    public boolean isUploading() {
        return isUploading;
    }

    @Override
    public String toString() {
        return String.format("abc: %1$d - %2$s - %3$s", logId, tb, meta);
    }

    //实例对象
    public static class Builder {
        private long lastAccessTime;
        private long logId;
        private boolean isUploading;
        private String logIndex;
        private String logSign;
        private String meta;
        private long logTime;
        /**
         * Stays None unless a type is set.
         */
        private ApmHelper.ApmLogType logType = ApmHelper.ApmLogType.None;
        private String tb;

        /**
         * build writes pre_cur_duration and pre_event/game_version straight into these maps.
         */
        private Map<String, Object> fields;
        private Map<String, String> tags;

        public Builder(String tb) {
            this.tb = tb;
        }

        /**
         * Returns null when the table or meta is missing. A logTime or lastAccessTime of 0 means
         * unset and takes the current second.
         */
        public ApmLogModel build(Context context) {
            ApmLogModel dao = new ApmLogModel();
            if (TextUtils.isEmpty(tb)) {
                LogUtil.e(TAG, "Convert to APM log fail from null table");
                return null;
            }
            dao.tb = tb;

            dao.logId = logId;

            dao.isUploading = isUploading;

            dao.logType = logType;

            long timestamp = getCurrentTimestamp();

            if (logTime != 0L) {
                dao.logTime = logTime;
            } else {
                dao.logTime = timestamp;
            }
            if (lastAccessTime != 0L) {
                dao.lastAccessTime = lastAccessTime;
            } else {
                dao.lastAccessTime = timestamp;
            }
            if (fields != null) {
                // If the previous build with fields ran at 1000 and this one at 1030, the value is
                // 30.
                long preCurDuration = timestamp - preEventTimestamp;
                fields.put("pre_cur_duration", preCurDuration);
                //记录这此的时间
                preEventTimestamp = timestamp;
            }
            if (tags != null) {
                tags.put("pre_event", preEvent);
                //上一次的处理
                preEvent = tags.get("event");
                String version = PackageUtil.getVersionName(context);
                tags.put("game_version", version);
            }

            // Building a new record from fields gives it a message id and uses up an index. A
            // record with stored meta, such as one read back, keeps its stored sign and index.
            if (TextUtils.isEmpty(meta)) {
                //写入数据库时的上传标记
                String mSign = ApmConfigModel.getInstance(context).getApmSign();
                String mSignIndex = ApmConfigModel.getInstance(context).getApmSignIndex();
                String msgId = ApmConfigModel.getInstance(context).getApmMsgId(mSign, mSignIndex);
                Map<String, Object> m = new HashMap<>();
                m.put("msgid", msgId);
                m.put("logtime", timestamp);
                m.put("tb", tb);
                m.put("tags", tags);
                m.put("fields", fields);
                dao.meta = GsonUtil.getGson().toJson(m);
                dao.logSign = mSign;
                dao.logIndex = mSignIndex;
            } else {
                dao.meta = meta;
                dao.logSign = logSign;
                dao.logIndex = logIndex;
            }

            // Catches a serializer that returns null.
            if (dao.meta == null) {
                LogUtil.e(TAG, "Convert to APM log meta fail from bad json");
                return null;
            }
            return dao;
        }

        public Builder setFields(Map<String, Object> fields) {
            this.fields = fields;
            return this;
        }

        public Builder setLastAccessTime(long lastAccessTime) {
            this.lastAccessTime = lastAccessTime;
            return this;
        }

        public Builder setLogId(long logId) {
            this.logId = logId;
            return this;
        }

        public Builder setLogIndex(String mLogIndex) {
            this.logIndex = mLogIndex;
            return this;
        }

        public Builder setLogSign(String logSign) {
            this.logSign = logSign;
            return this;
        }

        public Builder setLogTime(long logTime) {
            this.logTime = logTime;
            return this;
        }

        public Builder setLogType(ApmHelper.ApmLogType logType) {
            this.logType = logType;
            return this;
        }

        /**
         * Enum valueOf throws IllegalArgumentException for an unknown name and
         * NullPointerException for null.
         */
        public Builder setLogType(String strValue) {
            this.logType = ApmHelper.ApmLogType.valueOf(strValue);
            return this;
        }

        public Builder setMeta(String meta) {
            this.meta = meta;
            return this;
        }

        public Builder setTags(Map<String, String> tags) {
            this.tags = tags;
            return this;
        }

        public Builder setUploading(boolean uploading) {
            this.isUploading = uploading;
            return this;
        }
    }

}
