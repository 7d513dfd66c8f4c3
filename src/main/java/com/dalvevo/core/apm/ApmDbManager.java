/*
 * Stores performance log records in one SQLite table and lets callers add, query, count, update
 * and delete them. Each public operation on the table wraps its SQL in a Runnable handed to one
 * shared executor, so results come back through ApmDbQueryCallback or ApmDbCountCallback from
 * inside the submitted task. SQLiteOpenHelper opens the database on the first getReadableDatabase
 * or getWritableDatabase call inside such a task, and on a fresh file that call runs onCreate to
 * build the table. Rows carry an autoincrement id, used by the id-based update and delete methods,
 * and a log_time, which orders the newest and oldest queries and drives removal by age.
 */
package com.dalvevo.core.apm;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.dalvevo.core.apm.model.ApmLogModel;
import com.dalvevo.core.apm.util.SingleThreadCachedScheduler;
import com.dalvevo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Normally reached through getInstance, but the public constructor also allows separate helpers
 * with a different file name or version.
 */
public class ApmDbManager extends SQLiteOpenHelper {

    /**
     * Simple class name, used as the tag for every LogUtil call in this class.
     */
    private static final String TAG = ApmDbManager.class.getSimpleName();

    /**
     * File name of the database; this constant and the table name below are the only names the SQL
     * strings in this class use.
     */
    private static final String APM_DATABASE_NAME = "esdk_apm.db";
    /**
     * Version 1 matches the only schema built in onCreate. Raising it makes SQLiteOpenHelper call
     * onUpgrade on existing files, and that method's body leaves the table unchanged.
     */
    private static final int APM_DATABASE_VERSION = 1;
    private static final String APM_TABLE_NAME = "esdk_apm_table";

    /**
     * Created on the first getInstance call and kept afterwards. The Context from that first call
     * is the one handed to SQLiteOpenHelper; contexts passed on later calls are ignored.
     */
    private static ApmDbManager instance;

    /**
     * Every database task in this class goes through this executor's submit, so callbacks are
     * invoked from inside those submitted tasks, not directly by the public method.
     */
    private SingleThreadCachedScheduler executor = new SingleThreadCachedScheduler("EsdkApmHandler");

    /**
     * Passes a null CursorFactory, so SQLite's default cursors are used. The database file is not
     * opened until the first get...Database call.
     */
    public ApmDbManager(Context context, String name, int version) {
        super(context, name, null, version);
    }

    /**
     * @param db 创建数据表
     */
    private void createLogMetaTableIfNotExist(final SQLiteDatabase db) {
        // Runs directly inside onCreate, so the table exists before the task that opened the
        // database goes on to use it.
        String CREATE_TAB = "create table if not exists " + APM_TABLE_NAME +
                " (id integer NOT NULL primary key autoincrement, tb text NOT NULL, log_time integer NOT NULL, last_access_time integer NOT NULL, meta text NOT NULL, log_type integer NOT NULL, log_sign text, log_index text, is_uploading integer)";

        // log_type and is_uploading are declared integer but receive text: the log type's string
        // form, and "true" or "false". SQLite's type affinity keeps non-numeric text as text,
        // which is why the reads below use getString for both.
        db.execSQL(CREATE_TAB);

        LogUtil.i(TAG, "DataBase Table create success");
    }

    /**
     * @param context 单例获取实例对象
     */
    public static ApmDbManager getInstance(Context context) {
        if (instance == null) {
            instance = new ApmDbManager(context, APM_DATABASE_NAME, APM_DATABASE_VERSION);
        }
        return instance;
    }

    /**
     * @param model 添加记录
     */
    public void addModel(final ApmLogModel model, final ApmHelper.ApmLogType logType) {
        // The model's id is not part of the insert; SQLite assigns the next autoincrement id, so
        // getLogId on the passed model plays no part here.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // On a fresh file, the first writable open runs onCreate, so the table exists
                // before the insert below.
                SQLiteDatabase db = getWritableDatabase();
                // The transaction wraps the single insert. The finally block always ends it, but
                // only setTransactionSuccessful makes that end a commit, so an exception from
                // execSQL rolls the row back and skips the success log.
                db.beginTransaction();

                String INSERT = "insert into " + APM_TABLE_NAME +
                        " (tb, log_time, last_access_time, meta, log_type, log_sign, log_index, is_uploading) values (?, ?, ?, ?, ?, ?, ?, ?)";

                try {
                    // Bind order must match the column list above. logType goes in through
                    // String.valueOf, which yields its toString text, and isUploading as "true" or
                    // "false", the same form getAllRecords and updateModel compare against.
                    db.execSQL(INSERT, new Object[]{
                            model.getTb(),
                            model.getLogTime(),
                            model.getLastAccessTime(),
                            model.getMeta(),
                            String.valueOf(logType),
                            model.getLogSign(),
                            model.getLogIndex(),
                            String.valueOf(model.isUploading())
                    });

                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

                LogUtil.i(TAG, "add model success");
            }
        });
    }

    /**
     * @param isUploading 查询所有
     */
    public void getAllRecords(final Context context, final boolean isUploading, final ApmDbQueryCallback callback) {

        // Without a callback no query is submitted; unlike the other query methods, this check
        // also writes a log line.
        if (callback == null) {
            LogUtil.e(TAG, "cancel get all records fail no callbac");
            return;
        }

        executor.submit(new Runnable() {
            @Override
            public void run() {
                List<ApmLogModel> result = new ArrayList<>();

                SQLiteDatabase db = getReadableDatabase();

                String QUERY_ALL = "select * from " + APM_TABLE_NAME + " where is_uploading = ?";
                // The flag is bound as "true" or "false", matching what addModel and updateModel
                // write; for example, isUploading false selects only rows stored with 'false'.
                Cursor cursor = db.rawQuery(QUERY_ALL, new String[]{String.valueOf(isUploading)});
                if (cursor == null) {
                    LogUtil.e(TAG, "get all records fail or no records");
                    callback.onFail("No records for uploading of " + isUploading);
                }

                // An empty result goes to onFail, not to onSuccess with an empty list, so
                // onSuccess always receives at least one model.
                if (cursor.moveToFirst()) {
                    do {
                        // Columns are looked up by name from select *, so adding a column leaves
                        // these reads working; renaming one makes getColumnIndex return -1 for it.
                        String table = cursor.getString(cursor.getColumnIndex("tb"));
                        String meta = cursor.getString(cursor.getColumnIndex("meta"));
                        int logId = cursor.getInt(cursor.getColumnIndex("id"));
                        String logTypeText = cursor.getString(cursor.getColumnIndex("log_type"));
                        String logSign = cursor.getString(cursor.getColumnIndex("log_sign"));
                        String logIndex = cursor.getString(cursor.getColumnIndex("log_index"));
                        // Boolean.parseBoolean yields true only for the text "true", ignoring
                        // case; a null or any other stored value reads as false.
                        boolean isUploadingText = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("is_uploading")));
                        long logTime = cursor.getLong(cursor.getColumnIndex("log_time"));
                        long lastAccessTime = cursor.getLong(cursor.getColumnIndex("last_access_time"));

                        ApmLogModel.Builder builder = new ApmLogModel.Builder(table);
                        builder.setMeta(meta);
                        builder.setLogId(logId);
                        builder.setLogType(logTypeText);
                        builder.setLogSign(logSign);
                        builder.setLogIndex(logIndex);
                        builder.setUploading(isUploadingText);
                        builder.setLogTime(logTime);
                        builder.setLastAccessTime(lastAccessTime);
                        // build receives the Context given to getAllRecords, which the task holds
                        // until it runs.
                        result.add(builder.build(context));
                    } while (cursor.moveToNext());

                    LogUtil.i(TAG, "get all records success");
                    // Called from inside the submitted task, after every row has been turned into
                    // a model.
                    callback.onSuccess(result);
                } else {
                    LogUtil.e(TAG, "get all records fail or no records");
                    callback.onFail("No records for uploading of " + isUploading);
                }

                // The cursor is closed after the callback returns; the callback is given only the
                // models built from it, never the cursor itself.
                cursor.close();
            }
        });
    }

    /**
     * @param limit 从最新的开始查询
     */
    public void getLatestRecords(final Context context, final int limit, final ApmDbQueryCallback callback) {
        // A null callback returns silently here, without the log line that getAllRecords writes.
        if (callback == null) {
            return;
        }

        executor.submit(new Runnable() {
            @Override
            public void run() {
                List<ApmLogModel> result = new ArrayList<>();

                SQLiteDatabase db = getReadableDatabase();

                // Rows come newest first by log_time; with limit 20 and 50 stored rows, the 20
                // largest log_time values are returned. SQLite treats a negative LIMIT as no
                // limit, so limit -1 returns every row.
                String QUERY_LATEST = "select * from " + APM_TABLE_NAME + " order by log_time desc limit ?";
                Cursor cursor = db.rawQuery(QUERY_LATEST, new String[]{String.valueOf(limit)});
                if (cursor == null) {
                    LogUtil.e(TAG, "get latest records fail or no records");
                    callback.onFail("No latest records");
                }

                // Same row-to-model mapping as getAllRecords; an empty table also ends in onFail
                // here.
                if (cursor.moveToFirst()) {
                    do {
                        String table = cursor.getString(cursor.getColumnIndex("tb"));
                        String meta = cursor.getString(cursor.getColumnIndex("meta"));
                        int logId = cursor.getInt(cursor.getColumnIndex("id"));
                        String logTypeText = cursor.getString(cursor.getColumnIndex("log_type"));
                        String logSign = cursor.getString(cursor.getColumnIndex("log_sign"));
                        String logIndex = cursor.getString(cursor.getColumnIndex("log_index"));
                        boolean isUploading = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("is_uploading")));
                        long logTime = cursor.getLong(cursor.getColumnIndex("log_time"));
                        long lastAccessTime = cursor.getLong(cursor.getColumnIndex("last_access_time"));

                        ApmLogModel.Builder builder = new ApmLogModel.Builder(table);
                        builder.setMeta(meta);
                        builder.setLogId(logId);
                        builder.setLogType(logTypeText);
                        builder.setLogSign(logSign);
                        builder.setLogIndex(logIndex);
                        builder.setUploading(isUploading);
                        builder.setLogTime(logTime);
                        builder.setLastAccessTime(lastAccessTime);
                        result.add(builder.build(context));
                    } while (cursor.moveToNext());

                    LogUtil.i(TAG, "get latest records success");
                    callback.onSuccess(result);
                } else {
                    LogUtil.e(TAG, "get latest records fail or no records");
                    callback.onFail("No latest records");
                }

                cursor.close();
            }
        });
    }

    /**
     * @param limit 从最老的数据开始查询
     */
    public void getOldestRecords(final Context context, final int limit, final ApmDbQueryCallback callback) {
        if (callback == null) {
            return;
        }

        executor.submit(new Runnable() {
            @Override
            public void run() {
                List<ApmLogModel> result = new ArrayList<>();

                SQLiteDatabase db = getReadableDatabase();

                // Mirror of getLatestRecords in ascending order: limit 5 returns the five smallest
                // log_time values, oldest first.
                String QUERY_OLDEST = "select * from " + APM_TABLE_NAME + " order by log_time asc limit ?";
                Cursor cursor = db.rawQuery(QUERY_OLDEST, new String[]{String.valueOf(limit)});
                if (cursor == null) {
                    LogUtil.e(TAG, "get oldest records fail or no records");
                    callback.onFail("No oldest records");
                }

                if (cursor.moveToFirst()) {
                    do {
                        String table = cursor.getString(cursor.getColumnIndex("tb"));
                        String meta = cursor.getString(cursor.getColumnIndex("meta"));
                        int logId = cursor.getInt(cursor.getColumnIndex("id"));
                        String logTypeText = cursor.getString(cursor.getColumnIndex("log_type"));
                        String logSign = cursor.getString(cursor.getColumnIndex("log_sign"));
                        String logIndex = cursor.getString(cursor.getColumnIndex("log_index"));
                        boolean isUploading = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("is_uploading")));
                        long logTime = cursor.getLong(cursor.getColumnIndex("log_time"));
                        long lastAccessTime = cursor.getLong(cursor.getColumnIndex("last_access_time"));

                        ApmLogModel.Builder builder = new ApmLogModel.Builder(table);
                        builder.setMeta(meta);
                        builder.setLogId(logId);
                        builder.setLogType(logTypeText);
                        builder.setLogSign(logSign);
                        builder.setLogIndex(logIndex);
                        builder.setUploading(isUploading);
                        builder.setLogTime(logTime);
                        builder.setLastAccessTime(lastAccessTime);
                        result.add(builder.build(context));
                    } while (cursor.moveToNext());

                    LogUtil.i(TAG, "get oldest records success");
                    callback.onSuccess(result);
                } else {
                    LogUtil.e(TAG, "get oldest records fail or no records");
                    callback.onFail("No oldest records");
                }

                cursor.close();
            }
        });
    }

    /**
     * @param condition 按条件查询
     */
    public void getRecords(final Context context, final int limit, final String condition, final ApmDbQueryCallback callback) {
        if (callback == null) {
            return;
        }

        // This check runs before anything is submitted, so for a missing condition onFail is
        // called directly by getRecords, unlike every other callback in this class.
        if (TextUtils.isEmpty(condition)) {
            LogUtil.e(TAG, "get records by condition fail without condition");
            callback.onFail("without condition");
            return;
        }

        executor.submit(new Runnable() {
            @Override
            public void run() {
                List<ApmLogModel> result = new ArrayList<>();

                SQLiteDatabase db = getReadableDatabase();

                // condition is pasted into the SQL text unchanged, so it must be a complete
                // expression with its own quoting. For example, condition log_type = 'X' with
                // limit 50 becomes select * from esdk_apm_table where log_type = 'X' order by
                // log_time desc limit 50.
                String QUERY = "select * from %1$s where %2$s order by log_time desc limit %3$d";
                // A malformed condition makes rawQuery throw inside the task instead of reaching
                // onFail.
                Cursor cursor = db.rawQuery(String.format(QUERY, APM_TABLE_NAME, condition, limit), null);
                if (cursor == null) {
                    LogUtil.e(TAG, "get condition records fail or no records");
                    callback.onFail("No records with condition ");
                }

                if (cursor.moveToFirst()) {
                    do {
                        String table = cursor.getString(cursor.getColumnIndex("tb"));
                        String meta = cursor.getString(cursor.getColumnIndex("meta"));
                        int logId = cursor.getInt(cursor.getColumnIndex("id"));
                        String logTypeText = cursor.getString(cursor.getColumnIndex("log_type"));
                        String logSign = cursor.getString(cursor.getColumnIndex("log_sign"));
                        String logIndex = cursor.getString(cursor.getColumnIndex("log_index"));
                        boolean isUploading = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("is_uploading")));
                        long logTime = cursor.getLong(cursor.getColumnIndex("log_time"));
                        long lastAccessTime = cursor.getLong(cursor.getColumnIndex("last_access_time"));

                        ApmLogModel.Builder builder = new ApmLogModel.Builder(table);
                        builder.setMeta(meta);
                        builder.setLogId(logId);
                        builder.setLogType(logTypeText);
                        builder.setLogSign(logSign);
                        builder.setLogIndex(logIndex);
                        builder.setUploading(isUploading);
                        builder.setLogTime(logTime);
                        builder.setLastAccessTime(lastAccessTime);
                        result.add(builder.build(context));
                    } while (cursor.moveToNext());

                    LogUtil.i(TAG, "get condition records success");
                    callback.onSuccess(result);
                } else {
                    LogUtil.e(TAG, "get condition records fail or no records");
                    callback.onFail("No condition records");
                }

                cursor.close();
            }
        });
    }

    /**
     * @param context 重置上传中数据的状态 删除以前的数据
     */
    public void handleInvalidateData(final Context context) {

        // Every row still marked uploading is reset to false one at a time; each reset is its own
        // updateModel task, submitted from inside the query's callback.
        getAllRecords(context, true, new ApmDbQueryCallback() {
            @Override
            public void onSuccess(List<ApmLogModel> results) {
                if (results != null) {
                    for (ApmLogModel item : results) {
                        updateModel(false, item.getLogId());
                    }
                }
            }

            @Override
            public void onFail(String message) {
                // Also reached when no row is marked uploading, because getAllRecords reports an
                // empty result through onFail.
                LogUtil.e(TAG, "handle invalidate data fail");
            }
        });

        // Submitted by this method directly, not from the callback, so the age-based delete does
        // not wait for the resets; rows older than 15 days are removed whatever their is_uploading
        // value.
        removeRecordsBefore(15);
    }

    /**
     * @param db 第一次创建数据表使用
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this only when the database file does not exist yet, during the
        // first get...Database call.
        createLogMetaTableIfNotExist(db);
    }

    /**
     * Runs when an existing file has a lower version than APM_DATABASE_VERSION; the empty body
     * leaves the old table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * VACUUM rewrites the database file so that space freed by deletes is reclaimed. SQLite
     * rejects VACUUM inside an open transaction, so this task must not be wrapped in one.
     */
    public void rebuildDatabaseFile() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db = getWritableDatabase();

                String COMMAND = "vacuum";

                db.execSQL(COMMAND);

                LogUtil.i(TAG, "rebuild data success");
            }
        });
    }

    public void recordsCount(final ApmDbCountCallback callback) {
        if (callback == null) {
            return;
        }

        executor.submit(new Runnable() {
            @Override
            public void run() {
                List<ApmLogModel> result = new ArrayList<>();

                SQLiteDatabase db = getReadableDatabase();

                // count(*) always yields exactly one row, so an empty table reaches onSuccess with
                // 0 rather than onFail, unlike the record queries.
                String QUERY_ALL = "select count(*) as count from " + APM_TABLE_NAME;
                Cursor cursor = db.rawQuery(QUERY_ALL, null);
                if (cursor == null) {
                    LogUtil.e(TAG, "get records count fail");
                    callback.onFail("get records count fail");
                }

                if (cursor.moveToFirst()) {
                    // The alias count in the query is the column name read here.
                    int count = cursor.getInt(cursor.getColumnIndex("count"));

                    LogUtil.i(TAG, "get records count success " + count);
                    callback.onSuccess(count);
                } else {
                    LogUtil.e(TAG, "get records count fail");
                    callback.onFail("get records count fail");
                }

                cursor.close();
            }
        });
    }

    /**
     * 删除所有数据
     */
    public void removeAllDatas() {
        // Deletes every row. Because id is AUTOINCREMENT, SQLite keeps the highest id used so far,
        // and new rows continue numbering after it.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db = getWritableDatabase();

                String DELETE_ALL = "delete from " + APM_TABLE_NAME;

                db.execSQL(DELETE_ALL);

                LogUtil.i(TAG, "remove all datas success");
            }
        });
    }

    public void removeData(final ApmLogModel model) {
        if (model == null) {
            return;
        }

        // Wraps the single model in a one-element list, via an anonymous ArrayList subclass, so
        // the delete goes through removeDatas and its transaction.
        List<ApmLogModel> data = new ArrayList<ApmLogModel>() {
            {
                add(model);
            }
        };
        removeDatas(data);
    }

    /**
     * Uses the same verbatim condition rule as getRecords; for example, log_time < 1000 deletes
     * every row whose log_time is below 1000. An empty condition is refused, so this method never
     * issues a delete without a where clause.
     */
    public void removeData(final String condition) {
        if (TextUtils.isEmpty(condition)) {
            LogUtil.e(TAG, "remove data by condition fail without condition");
            return;
        }

        executor.submit(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db = getWritableDatabase();

                String DELETE_RANGE = "delete from %1$s where %2$s";

                db.execSQL(String.format(DELETE_RANGE, APM_TABLE_NAME, condition));

                LogUtil.i(TAG, "remove data success with " + condition);
            }
        });
    }

    /**
     * @param datas 删除多组数据
     */
    public void removeDatas(final List<ApmLogModel> datas) {
        // Null or empty input submits nothing, so the database is not opened.
        if (datas == null || datas.size() == 0) {
            return;
        }

        executor.submit(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db = getWritableDatabase();
                // All deletes share one transaction and are committed together by
                // setTransactionSuccessful followed by endTransaction. An id with no matching row
                // deletes nothing and does not stop the loop.
                db.beginTransaction();

                String DELETE_WITH_ID = "delete from " + APM_TABLE_NAME + " where id = ?";

                for (ApmLogModel item : datas) {
                    db.execSQL(DELETE_WITH_ID, new Object[]{item.getLogId()});
                }

                db.setTransactionSuccessful();
                db.endTransaction();

                LogUtil.i(TAG, "remove datas success");
            }
        });
    }

    public void removeLatestRecords(final int limit) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db = getWritableDatabase();
                // The subquery picks the ids of the limit newest rows by log_time, and the outer
                // delete removes them; with 10 rows and limit 3, the three largest log_time values
                // go.
                String DELETE = "delete from " + APM_TABLE_NAME + " where id in (select id from " +
                        APM_TABLE_NAME + " order by log_time desc limit ?)";
                db.execSQL(DELETE, new Object[]{limit});

                LogUtil.i(TAG, "remove lastest records success");
            }
        });
    }

    public void removeOldestRecords(final int limit) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db = getWritableDatabase();
                // Same as removeLatestRecords but in ascending order, so the limit oldest rows are
                // deleted.
                String DELETE = "delete from " + APM_TABLE_NAME + " where id in (select id from " +
                        APM_TABLE_NAME + " order by log_time asc limit ? )";
                db.execSQL(DELETE, new Object[]{limit});

                LogUtil.i(TAG, "remove oldest records success");
            }
        });
    }

    /**
     * @param days 删除老数据
     */
    public void removeRecordsBefore(final int days) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db = getWritableDatabase();

                // date('now', '-N day') is today's UTC date minus N days, and strftime('%s') turns
                // that date's midnight into Unix seconds. Rows whose log_time is at or below that
                // value are deleted, so log_time is compared as seconds. With days 15, the cutoff
                // is 00:00 UTC fifteen days ago. days is an int, so only its digits and sign enter
                // the SQL.
                String DELETE = "delete from " + APM_TABLE_NAME + " where strftime('%s', date('now', '-" + days + " day')) >= log_time";
                db.execSQL(DELETE);

                LogUtil.i(TAG, "remove before records success");
            }
        });

    }

    /**
     * @param state     更新数据
     */
    public void updateData(final String state, final String condition) {
        // Both parts are required; an empty state or condition logs and returns without submitting
        // anything.
        if (TextUtils.isEmpty(condition) || TextUtils.isEmpty(state)) {
            LogUtil.e(TAG, "update data by condition fail without condition or state");
            return;
        }

        executor.submit(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db = getWritableDatabase();

                // state is pasted in as the SET clause and condition as the WHERE clause. For
                // example, state is_uploading = 'false' with condition id = 7 gives update
                // esdk_apm_table set is_uploading = 'false' where id = 7.
                String UPDATE = "update %1$s set %2$s where %3$s";
                db.execSQL(String.format(UPDATE, APM_TABLE_NAME, state, condition));

                LogUtil.i(TAG, "update data success with " + condition);
            }
        });
    }

    /**
     * @param isUploading 更新数据信息
     */
    public void updateModel(final boolean isUploading, final long tableId) {

        // No argument checks; an id with no matching row updates nothing.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db = getWritableDatabase();

                String UPDATE = "update " + APM_TABLE_NAME + " set is_uploading = ? where id = ?";
                // Stores "true" or "false" as text, the same form getAllRecords binds, so a row
                // set here is found by the matching isUploading query.
                db.execSQL(UPDATE, new Object[]{String.valueOf(isUploading), tableId});

                LogUtil.i(TAG, "update model success");
            }
        });
    }

    /**
     * From the query methods, onSuccess is only called with a non-empty list; an empty result or a
     * missing condition in getRecords goes to onFail.
     */
    public interface ApmDbQueryCallback {
        void onSuccess(List<ApmLogModel> results);

        void onFail(String msg);
    }

    /**
     * Used only by recordsCount; onSuccess can receive 0 when the table is empty.
     */
    public interface ApmDbCountCallback {
        void onSuccess(int count);

        void onFail(String msg);
    }
}
