/*
 * A lazily created singleton that runs each command on the UI thread: commandAPI checks for an
 * activity and posts, command dispatches on ccid, and every result goes through send to the one
 * bridge listener. accountListener reaches DPSAPI only through the init command, so account events
 * come back only after init has been sent. With no bridge listener set, results are only logged.
 */
package soltetec.anysdk.api.bridge;

import android.app.Activity;

import soltetec.anysdk.api.DPSAPI;
import soltetec.anysdk.api.listener.AccountCallBackLister;
import soltetec.anysdk.api.listener.ExitCallBackLister;
import soltetec.anysdk.api.listener.InitCallBackLister;
import soltetec.anysdk.api.listener.PurchaseCallBackListener;
import soltetec.anysdk.api.purchase.bean.PayParams;
import soltetec.anysdk.common.base.utils.AnyHashMap;
import soltetec.anysdk.common.base.utils.LogUtils;
import soltetec.anysdk.common.interfaces.DPSCallBackListener;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏与 DPSAPI 之间的桥：把游戏的每个命令（ccid 与其 JSON 参数）转为它所指的 DPSAPI 调用（在 Activity 的 UI
 * 线程上），并把每个结果以 JSON 交给桥监听。ccid 为 DPSAPI 的方法名（init, login, switchAccount, logout, exit,
 * checkRealNameAuth, payInit, payIncomplete, pay, reportData, showBindPhone, showFloatView, hideFloatView,
 * initEnter），其余 ccid 为渠道扩展接口。账号事件原样转交；其它结果为 {cmd, eventType, statusCode, msg}：
 * eventType 1000 成功、1001 失败、1002 取消（退出）或订单已创建（支付），扩展接口的结果表原样带 cmd 转交。
 */
public class DPSPlatformBridge {

    private static final String TAG = "DPSPlatformBridge";
    /**
     * Created on the first getInstance; the synchronized method keeps two threads from creating
     * two bridges.
     */
    private static DPSPlatformBridge instance;
    /**
     * Replaced by each setBridgeListener call; results sent while it is null are dropped after
     * logging.
     */
    private DPSBridgeListener bridgeListener;

    public static synchronized DPSPlatformBridge getInstance() {
        if (instance == null) {
            instance = new DPSPlatformBridge();
        }
        return instance;
    }

    public void setBridgeListener(DPSBridgeListener listener) {
        bridgeListener = listener;
    }

    public void commandAPI(final String ccid, final String extra) {
        LogUtils.d(TAG, "command " + ccid + " : " + extra);
        Activity activity = DPSAPI.getInstance().getActivity();
        // Checked on the calling thread; example: with no activity, ccid pay sends cmd pay,
        // eventType 1001, statusCode -1, msg no activity.
        if (activity == null) {
            send(result(ccid, 1001, -1, "no activity"));
            return;
        }
        // runOnUiThread runs at once when already on the UI thread, otherwise it queues the
        // command.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    command(ccid, extra);
                } catch (Exception e) {
                    send(result(ccid, 1001, -1, e.toString()));
                }
            }
        });
    }

    private void command(final String ccid, String extra) throws JSONException {
        DPSAPI api = DPSAPI.getInstance();
        // Switching on a null ccid throws NullPointerException, which becomes a 1001 result with
        // no cmd key, since put drops a null value.
        switch (ccid) {
            case "init":
                // The only place accountListener is handed to DPSAPI; init's own success or
                // failure comes back through the separate listener below.
                api.init(api.getActivity(), accountListener, new InitCallBackLister() {
                    @Override
                    public void onSuccess() {
                        send(result(ccid, 1000, 0, ""));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        send(result(ccid, 1001, code, msg));
                    }
                });
                break;
            // login and the other cases without a listener send nothing from the bridge; their
            // outcome reaches the game only as account events, if at all.
            case "login":
                api.login(toMap(extra));
                break;
            case "switchAccount":
                api.switchAccount();
                break;
            case "logout":
                api.logout();
                break;
            case "exit":
                api.exit(new ExitCallBackLister() {
                    @Override
                    public void onExitDialogSuccess() {
                        send(result(ccid, 1000, 0, ""));
                    }

                    @Override
                    public void onExitDialogCancel() {
                        // A cancelled exit dialog uses 1002, so 1002 means cancel here but order
                        // text under pay.
                        send(result(ccid, 1002, 0, "cancel"));
                    }

                    @Override
                    public void onNotExitDialog() {
                        send(result(ccid, 1001, 0, "no exit dialog"));
                    }
                });
                break;
            case "checkRealNameAuth":
                api.checkRealNameAuth();
                break;
            case "payInit":
                api.payInit(toMap(extra));
                break;
            case "payIncomplete":
                api.payIncomplete(toMap(extra));
                break;
            case "pay":
                // extra is parsed straight into PayParams with Gson rather than through toMap;
                // malformed JSON throws a Gson exception that commandAPI's catch reports as 1001.
                api.pay(new com.google.gson.Gson().fromJson(extra, PayParams.class), new PurchaseCallBackListener() {
                    @Override
                    public void onOrderId(String msg) {
                        // This 1002 carries the order text in msg, apart from the 1000 and 1001
                        // outcome results.
                        send(result(ccid, 1002, 0, msg));
                    }

                    @Override
                    public void onSuccess() {
                        send(result(ccid, 1000, 0, ""));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        send(result(ccid, 1001, code, msg));
                    }
                });
                break;
            case "reportData":
                api.reportData(toMap(extra));
                break;
            case "showBindPhone":
                api.showBindPhone();
                break;
            case "showFloatView":
                api.showFloatView();
                break;
            case "hideFloatView":
                api.hideFloatView();
                break;
            case "initEnter":
                api.initEnter(toMap(extra));
                break;
            default:
                // Any other ccid, unknown names included, is passed unchanged to exturnFunction
                // with its parsed parameters.
                api.exturnFunction(ccid, toMap(extra), new DPSCallBackListener() {
                    @Override
                    public void onFailure(int code, String msg) {
                        send(result(ccid, 1001, code, msg));
                    }

                    @Override
                    public void onSuccess(HashMap<String, Object> msg) {
                        // A null map becomes an empty object; example: ccid share with map code=0
                        // sends code 0 plus cmd share, while a cmd already in the map is kept.
                        JSONObject json = new JSONObject(msg == null ? new HashMap<String, Object>() : msg);
                        try {
                            if (!json.has("cmd")) {
                                json.put("cmd", ccid);
                            }
                        } catch (JSONException ignored) {
                        }
                        send(json);
                    }
                });
                break;
        }
    }

    private final AccountCallBackLister accountListener = new AccountCallBackLister() {
        @Override
        public void onAccountEventCallBack(String json) {
            try {
                send(new JSONObject(json));
            } catch (JSONException e) {
                LogUtils.e(TAG, "account event is not JSON : " + json);
            }
        }
    };

    /** 游戏的 JSON 参数转为参数表（空串或缺省时为空表） */
    private static AnyHashMap<String, Object> toMap(String extra) throws JSONException {
        AnyHashMap<String, Object> map = new AnyHashMap<>();
        // Null, empty or whitespace-only extra gives an empty map instead of a parse error.
        if (extra == null || extra.trim().isEmpty()) {
            return map;
        }
        // The top level must be a JSON object; an array or plain text throws JSONException, which
        // ends in a 1001 result.
        JSONObject json = new JSONObject(extra);
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            // JSONObject.NULL becomes Java null, while nested objects and arrays stay JSONObject
            // and JSONArray; example: a 1 and b null give a=1 and b=null.
            map.put(key, value == JSONObject.NULL ? null : value);
        }
        return map;
    }

    private static JSONObject result(String cmd, int eventType, int statusCode, String msg) {
        JSONObject json = new JSONObject();
        try {
            // put throws only for a null name or a non-finite number, neither possible here; a
            // null cmd or msg just leaves that key out.
            json.put("cmd", cmd).put("eventType", eventType).put("statusCode", statusCode).put("msg", msg);
        } catch (JSONException ignored) {
        }
        return json;
    }

    private void send(JSONObject result) {
        LogUtils.d(TAG, "result : " + result);
        // Runs on the thread that produced the result: the caller's for no activity, the UI thread
        // for caught exceptions, and whichever thread DPSAPI uses for callbacks.
        if (bridgeListener != null) {
            bridgeListener.onSuccess(result);
        }
    }
}
