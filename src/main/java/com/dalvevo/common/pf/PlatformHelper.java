/*
 * Static entry points that each send one platform request through GameModel, PlatformModel or
 * ImgUploadModel and turn the reply into a call on the caller's callback. Every request carries a
 * fixed integer flag, and the ModelCallback reply reports a flag and a code. In most methods the
 * reply is acted on only when the reported flag matches the one sent. A code of 1000 marks success
 * and any other code goes to the failure path. Successful replies are mapped into bean classes
 * with GsonUtil, reduced to a count, or handed over as raw strings. The class holds no state
 * besides the log tag, so calls are independent and need no order.
 */
package com.dalvevo.common.pf;

import android.content.Context;

import com.dalvevo.common.pf.bean.CdkgBean;
import com.dalvevo.common.pf.bean.FloatingButtons;
import com.dalvevo.common.pf.bean.ImageUpLoad;
import com.dalvevo.common.pf.bean.MemberInfo;
import com.dalvevo.common.pf.bean.RedDotBean;
import com.dalvevo.common.pf.bean.RedPointBean;
import com.dalvevo.common.pf.contract.RedPointCallback;
import com.dalvevo.core.model.GameModel;
import com.dalvevo.core.model.ImgUploadModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.core.model.PlatformModel;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformHelper {

    private static final String TAG = PlatformHelper.class.getSimpleName();

    /**
     * Requests the floating-button setup with flag 124. On code 1000 the reply is mapped to
     * FloatingButtons and passed to onSuccess together with the caller's time value, which is
     * handed back unchanged alongside the result.
     */
    public static void openFloatButton(Context context, String gameCode, String userId, String accessToken, String serverCode, String roleId, String guid, String extInfo, final long time, final PlatformCallback.FloatingButtonCallback callback) {
        LogUtil.i(TAG, "openFloatButton");
        // With no callback there is nowhere to deliver the reply, so the request is not sent at
        // all.
        if (callback == null) {
            return;
        }
        GameModel.openFloatButton(context, 124, gameCode, userId, accessToken, serverCode, roleId, guid, extInfo, new ModelCallback() {
            @Override
            public void onModelResult(int flag, int code, String data) {
                // A reply tagged with any other flag is dropped silently, and neither onSuccess
                // nor onFail fires.
                if (flag == 124) {
                    LogUtil.debugJson("FloatButton", data);
                    if (code == 1000) {
                        FloatingButtons bean = GsonUtil.fromJson(data, FloatingButtons.class);
                        callback.onSuccess(bean, time);
                    } else {
                        LogUtil.w(TAG, "FloatButton: " + data);
                        // The raw reply text becomes the failure message.
                        callback.onFail(data);
                    }
                }
            }
        });
    }

    /**
     * Works like openFloatButton but goes through PlatformModel with flag 125. It maps the reply
     * to MemberInfo and hands time back on success.
     */
    public static void getMemberInfo(Context context, String gameCode, String userId, String accessToken, String serverCode, String roleId, String guid, String extInfo, final long time, final PlatformCallback.MemberInfoCallback callback) {
        LogUtil.i(TAG, "getMemberInfo");
        if (callback == null) {
            return;
        }
        PlatformModel.getMemberInfo(context, 125, gameCode, userId, accessToken, serverCode, roleId, guid, extInfo, new ModelCallback() {
            @Override
            public void onModelResult(int flag, int code, String data) {
                if (flag == 125) {
                    if (code == 1000) {
                        LogUtil.d(TAG, "data: "+ data);
                        MemberInfo bean = GsonUtil.fromJson(data, MemberInfo.class);
                        callback.onSuccess(bean, time);
                    } else {
                        LogUtil.w(TAG, "MemberInfo: " + data);
                        callback.onFail(data);
                    }
                }
            }
        });
    }

    /**
     * Fetches CdkgBean data with flag 123. Unlike the other requests, it takes no game or user
     * parameters.
     */
    public static void cdkg(Context context, final PlatformCallback.CdkgCallback callback) {
        LogUtil.i(TAG, "cdkg");
        if (callback == null) {
            return;
        }
        PlatformModel.getCdkg(context, 123, new ModelCallback() {
            @Override
            public void onModelResult(int flag, int code, String data) {
                if (flag == 123) {
                    if (code == 1000) {
                        // Newlines and tabs are stripped only from the logged copy. GsonUtil below
                        // still parses the untouched data.
                        LogUtil.debugJson("cdkg", data.replaceAll("\n", "").replaceAll("\t", ""));
                        CdkgBean bean = GsonUtil.fromJson(data, CdkgBean.class);
                        callback.onSuccess(bean);
                    } else {
                        LogUtil.w(TAG, "cdkg: " + data);
                        callback.onFail(data);
                    }
                }
            }
        });
    }

    /**
     * Fetches red-dot state with flag 165. Success needs two checks: the transport code must be
     * 1000, and the JSON body's own code field must equal "e1000". Every other outcome, including
     * an unparsable body, ends in onError with no detail.
     */
    public static void getRedDotInfo(Context context, String gameCode, String userId, String accessToken, String serverCode, final PlatformCallback.RedDotCallback callback) {
        LogUtil.i(TAG, "closeTipsMessage: Called!");
        if (callback == null) {
            return;
        }
        PlatformModel.getRedDotInfo(context, 165, gameCode, userId, accessToken, serverCode, new ModelCallback() {
            @Override
            public void onModelResult(int flag, int code, String data) {
                if (flag == 165) {
                    if (code == 1000) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // optString does not throw when the field is absent. Its fallback
                            // never equals "e1000", so a body without a code field goes to
                            // onError.
                            String scode = jsonObject.optString("code");
                            if ("e1000".equals(scode)) {
                                RedDotBean bean = GsonUtil.fromJson(data, RedDotBean.class);
                                callback.onSuccess(bean);
                            } else {
                                callback.onError();
                            }
                        } catch (JSONException e) {
                            LogUtil.i("红点json数据解析异常");
                            e.printStackTrace();
                            callback.onError();
                        }
                    } else {
                        callback.onError();
                    }
                }
            }
        });
    }

    /**
     * Requests tips messages with flag 155 and passes the raw reply string to onSuccess without
     * parsing it.
     */
    public static void getTipsMessage(Context context, String gameCode, String userId, String accessToken, final PlatformCallback.TipsMessageCallback callback) {
        LogUtil.i(TAG, "getTipsMessage: Called!");
        if (callback == null) {
            return;
        }
        PlatformModel.getTipsMessage(context, 155, gameCode, userId, accessToken, new ModelCallback() {
            @Override
            public void onModelResult(int flag, int code, String data) {
                if (flag == 155) {
                    if (code == 1000) {
                        callback.onSuccess(data);
                    } else {
                        callback.onError();
                    }
                }
            }
        });
    }

    /**
     * Closes the tip identified by id with flag 156. It reports through the same
     * TipsMessageCallback type as getTipsMessage, again with the raw reply on success.
     */
    public static void closeTipsMessage(Context context, String gameCode, String userId, String accessToken, String id, final PlatformCallback.TipsMessageCallback callback) {
        LogUtil.i(TAG, "closeTipsMessage: Called!");
        if (callback == null) {
            return;
        }
        PlatformModel.closeTipsMessage(context, 156, gameCode, userId, accessToken, id, new ModelCallback() {
            @Override
            public void onModelResult(int flag, int code, String data) {
                if (flag == 156) {
                    if (code == 1000) {
                        callback.onSuccess(data);
                    } else {
                        callback.onError();
                    }
                }
            }
        });
    }

    /**
     * Requests RedPointBean data with flag 195 and reduces it to a single badge count before
     * calling onSuccess.
     */
    public static void getRedPoint(Context context, String gameCode, String userId, String accessToken, final RedPointCallback callback) {
        LogUtil.i(TAG, "closeTipsMessage: Called!");
        if (callback == null) {
            return;
        }
        PlatformModel.getRedPointBean(context, 195, gameCode, userId, accessToken, new ModelCallback() {
            @Override
            public void onModelResult(int flag, int code, String data) {
                if (flag == 195) {
                    if (code == 1000) {
                        RedPointBean bean = GsonUtil.fromJson(data, RedPointBean.class);
                        // The count stays 0 when the reply maps to null or has no data section. In
                        // that case a success still arrives, but with a count of 0.
                        int redPointSum = 0;
                        if (bean != null && bean.getData() != null) {
                            // A false isGetBindPhoneGift adds 1, and the customer-service reply
                            // count and the unread message count are added on top. For example,
                            // false, 2 replies and 3 unread give 1 + 2 + 3 = 6.
                            redPointSum = (bean.getData().isGetBindPhoneGift() ? 0 : 1) + bean.getData().getCountCSNewReply() + bean.getData().getCountUnreadMessage();
                        }
                        LogUtil.i(TAG, "redPoint->onResult: " + redPointSum);
                        callback.onSuccess(redPointSum);
                    } else {
                        callback.onError();
                    }
                }
            }
        });
    }

    /**
     * Sends a dismiss request for the given red-dot type with flag 166. On code 1000 the raw reply
     * goes to onSuccess.
     */
    public static void dismissRedDot(Context context, String gameCode, String userId, String accessToken, int type, final PlatformCallback.DismissRedDotCallback callback) {
        LogUtil.i(TAG, "dismissRedDot: Called!");
        PlatformModel.dismissRedDot(context, 166, gameCode, userId, accessToken, type, new ModelCallback() {
            @Override
            public void onModelResult(int flag, int code, String data) {
                if (flag == 166) {
                    if (code == 1000) {
                        callback.onSuccess(data);
                    } else {
                        callback.onError();
                    }
                }
            }
        });
    }

    /**
     * Requests gift red-dot data with flag 126, scoped also by server and role, and returns the
     * raw reply on success. A failure reaches onError without the reply text, which is only
     * logged.
     */
    public static void getGiftRedDotInfo(Context context, String gameCode, String userId, String accessToken, String serverCode, String roleId, final PlatformCallback.GiftRedDotInfoCallback callback) {
        LogUtil.i(TAG, "getGiftRedDotInfo: Called!");
        if (callback == null) {
            return;
        }
        PlatformModel.getGiftRedDotInfo(context, 126, gameCode, userId, accessToken, serverCode, roleId, new ModelCallback() {
            @Override
            public void onModelResult(int flag, int code, String data) {
                if (flag == 126) {
                    if (code == 1000) {
                        callback.onSuccess(data);
                    } else {
                        LogUtil.w(TAG, "MemberInfo: " + data);
                        callback.onError();
                    }
                }
            }
        });
    }

    /**
     * Uploads ImageData with flag 171 along with server, role and appRetrieveCode, and maps the
     * reply to ImageUpLoad.
     */
    public static void imageUploadByChar(Context context, String gameCode, String userId, String accessToken, String serverCode, String roleId, String appRetrieveCode, String ImageData, final PlatformCallback.UploadImageCallback callBack) {
        LogUtil.i(TAG, "imageUploadByChar: Called!");
        ImgUploadModel.imageUploadByChar(context, 171, gameCode, userId, accessToken, serverCode, roleId, appRetrieveCode, ImageData, new ModelCallback() {
            @Override
            public void onModelResult(int flag, int code, String data) {
                LogUtil.d(TAG, "tag: "+ flag);
                LogUtil.d(TAG, "code: " + code);
                LogUtil.d(TAG, "data: " + data);
                // Flag and code are tested together. Unlike the other methods, a reply with a
                // different flag also ends in onError instead of being ignored.
                if (171 == flag && 1000 == code) {
                    ImageUpLoad imageUpLoad = GsonUtil.fromJson(data, ImageUpLoad.class);
                    // When GsonUtil returns null, the upload is reported as failed rather than
                    // passing a null bean to onSuccess.
                    if (imageUpLoad == null) {
                        callBack.onError();
                    } else {
                        callBack.onSuccess(imageUpLoad);
                    }
                } else {
                    callBack.onError();
                }
            }
        });
    }
}
