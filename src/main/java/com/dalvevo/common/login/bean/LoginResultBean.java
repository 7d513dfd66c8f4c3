/*
 * Carries the result of a login request and can be built either from the server's JSON text or
 * field by field through setters. The string constructor reads code and message from the top level
 * and the remaining fields from the nested data object. The class is Serializable, with custom
 * writeObject and readObject hooks that carry the two JSONObject fields through the stream as text
 * after the default fields.
 */
package com.dalvevo.common.login.bean;

import com.dalvevo.util.LogUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResultBean implements Serializable {
    private String code;
    private String message;
    private String sessionToken;
    private String event;
    private String status;
    private String refundTip;
    private String undoCancelToken;
    private String transferURL;
    private String phone;
    private String quickLoginToken;
    /**
     * JSONObject does not implement Serializable, so writeObject stores both JSON fields as their
     * text and readObject parses them back.
     */
    private JSONObject thirdUserInfo; //thirdUserInfo为第三方帐号数据，json格式
    private JSONObject eUserInfo;//eUserInfo为eFun帐号数据,json格式
    /**
     * loginType and thirdPlateId are not read by the string constructor; they stay null until
     * their setters run.
     */
    private String loginType;//保存用户登陆方式
    private String thirdPlateId; //第三方平台账号id

    public LoginResultBean() {
    }

    /**
     * Missing string keys become "" through optString, and missing objects become null through
     * optJSONObject. If the response is not JSON, the catch logs and leaves every field null. If
     * "data" is absent, dataObject is null and the first data read throws, so only code and
     * message end up set.
     */
    public LoginResultBean(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            this.code = jsonObject.optString("code");
            this.message = jsonObject.optString("message");
            JSONObject dataObject = jsonObject.optJSONObject("data");
            this.sessionToken = dataObject.optString("sessionToken");
            this.event = dataObject.optString("event");
            this.status = dataObject.optString("status");
            this.refundTip = dataObject.optString("refundTip");
            this.undoCancelToken = dataObject.optString("undoCancelToken");
            this.transferURL = dataObject.optString("transferURL");
            this.phone = dataObject.optString("phone");
            this.quickLoginToken = dataObject.optString("quickLoginToken");
            this.thirdUserInfo = dataObject.optJSONObject("thirdUserInfo");
            this.eUserInfo = dataObject.optJSONObject("eUserInfo");
        } catch (Exception e) {
            LogUtil.e("Exception white constructor LoginResultBean by response!");
        }
    }

    public String getCode() {
        return this.code;
    }

    public JSONObject getEUserInfo() {
        return this.eUserInfo;
    }

    public String getEvent() {
        return this.event;
    }

    public String getLoginType() {
        return this.loginType;
    }

    public String getMessage() {
        return this.message;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getQuickLoginToken() {
        return this.quickLoginToken;
    }

    public String getRefundTip() {
        return this.refundTip;
    }

    public String getSessionToken() {
        return this.sessionToken;
    }

    public String getStatus() {
        return this.status;
    }

    public String getThirdPlateId() {
        return this.thirdPlateId;
    }

    public JSONObject getThirdUserInfo() {
        return this.thirdUserInfo;
    }

    public String getTransferURL() {
        return this.transferURL;
    }

    public String getUndoCancelToken() {
        return this.undoCancelToken;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEUserInfo(JSONObject eUserInfo) {
        this.eUserInfo = eUserInfo;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQuickLoginToken(String quickLoginToken) {
        this.quickLoginToken = quickLoginToken;
    }

    public void setRefundTip(String refundTip) {
        this.refundTip = refundTip;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThirdPlateId(String thirdPlateId) {
        this.thirdPlateId = thirdPlateId;
    }

    public void setThirdUserInfo(JSONObject thirdUserInfo) {
        this.thirdUserInfo = thirdUserInfo;
    }

    public void setTransferURL(String transferURL) {
        this.transferURL = transferURL;
    }

    public void setUndoCancelToken(String undoCancelToken) {
        this.undoCancelToken = undoCancelToken;
    }

    /**
     * The JSON fields are cleared before defaultWriteObject because JSONObject is not Serializable
     * and would make the default write fail. The finally block restores them even when writing
     * throws, so serializing never changes the live object. Their text then follows the default
     * fields: {"id":"1"} is written as that string, and null as null.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        JSONObject third = this.thirdUserInfo;
        JSONObject eUser = this.eUserInfo;
        this.thirdUserInfo = null;
        this.eUserInfo = null;
        try {
            out.defaultWriteObject();
        } finally {
            this.thirdUserInfo = third;
            this.eUserInfo = eUser;
        }
        // Order matters: readObject reads these two objects back in this same sequence, third
        // first.
        out.writeObject(third == null ? null : third.toString());
        out.writeObject(eUser == null ? null : eUser.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        Object third;
        Object eUser;
        try {
            third = in.readObject();
            eUser = in.readObject();
        } catch (OptionalDataException e) {
            if (!e.eof) {
                throw e;
            }
            return;
        }
        this.thirdUserInfo = toJson(third);
        this.eUserInfo = toJson(eUser);
    }

    /**
     * Turns stored text back into a JSONObject, and null stays null. Text that fails to parse
     * surfaces as an IOException, so deserialization fails, and a non-String value fails the cast.
     */
    private static JSONObject toJson(Object value) throws IOException {
        if (value == null) {
            return null;
        }
        try {
            return new JSONObject((String) value);
        } catch (JSONException e) {
            throw new IOException(e.toString());
        }
    }
}
