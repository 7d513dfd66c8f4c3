/*
 * Holds a user profile read from a JSON object: id, names, picture URL, a business token and a
 * list of business ids with their paging position. The constructor parses the first page of
 * "ids_for_business". addBusinessIdsPaging appends each later page and replaces the paging cursor,
 * so callers can keep loading pages until getNextPaging is empty. Each business id is stored as
 * "<id>_<app id>", and getBusinessIds joins them with commas. The token is never read from JSON
 * and is set only through setToken.
 */
package com.dalvevo.third.facebook;

import android.text.TextUtils;

import com.dalvevo.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FbUser  {
    
    private String id;
    private String name;
    private String first_name;
    private String token;
    private String token_for_business;
    private String picture;
    /**
     * Null until an "ids_for_business" object is parsed or addBusinessIdsPaging runs. Entries look
     * like "12_34".
     */
    private ArrayList<String> ids_for_business;
    /**
     * Taken from the latest page's paging.next and paging.cursors.after.
     */
    private String ids_paging_next,ids_paging_cursors_after;
    

    public FbUser(JSONObject object) {
        // A null object leaves every field null.
        if (object == null) return;
        try {
            // optString gives "" for a missing key, so these fields are empty rather than null
            // once a JSON object is given.
            id = object.optString("id");
            name = object.optString("name");
            first_name = object.optString("first_name");
            token_for_business = object.optString("token_for_business");

            JSONObject pictureObj = object.optJSONObject("picture");
            if (pictureObj != null){
                JSONObject dataObj = pictureObj.optJSONObject("data");
                if (dataObj != null){
                    picture = dataObj.optString("url");
                }
            }

            JSONObject idsForObj = object.optJSONObject("ids_for_business");
            if (idsForObj != null) {
                ids_for_business = new ArrayList<>();
                JSONArray dataArray = idsForObj.optJSONArray("data");
                if (dataArray !=null && dataArray.length() > 0){
                    for (int i = 0; i < dataArray.length(); i++) {
                        // getJSONObject throws if an element is not an object. The catch below
                        // then abandons the rest of the list and the paging block, but keeps the
                        // fields already set.
                        JSONObject jsonObject = dataArray.getJSONObject(i);
                        if (jsonObject != null){
                            String id = jsonObject.optString("id");
                            // An entry counts only with a non-empty id and an "app" object with a
                            // non-empty id. For example, {"id":"12","app":{"id":"34"}} adds
                            // "12_34".
                            if (!TextUtils.isEmpty(id) && jsonObject.optJSONObject("app") != null){
                                String appId = jsonObject.optJSONObject("app").optString("id");
                                if (!TextUtils.isEmpty(appId)){
                                    ids_for_business.add(id + "_" + appId);
                                }
                            }
                        }
                    }
                }

                JSONObject pagingObj = idsForObj.optJSONObject("paging");
                if (pagingObj != null){
                    ids_paging_next = pagingObj.optString("next");
                    JSONObject cursorsObj = pagingObj.optJSONObject("cursors");
                    if (cursorsObj != null){
                        // getString throws when "after" is missing. The cursor then stays null,
                        // while ids_paging_next was already set.
                        ids_paging_cursors_after = cursorsObj.getString("after");
                    }
                }

            }
        } catch (JSONException e) {
            LogUtil.w("FbUser", "JSONException", e);
        }catch (Exception e){
            LogUtil.w("FbUser", "Exception", e);
        }
    }

    public void addBusinessIdsPaging(JSONObject idsObj){
        // Paging is cleared first, so a page without a paging object (or a null page) leaves both
        // null. That signals there are no more pages.
        ids_paging_next = ids_paging_cursors_after = null;
        if (idsObj == null) return;
        if (ids_for_business == null) ids_for_business = new ArrayList<>();
        // 如果是用了分页的时候，添加进列表
        try {
            JSONArray dataArray = idsObj.optJSONArray("data");
            if (dataArray !=null && dataArray.length() > 0){
                for (int i = 0; i < dataArray.length(); i++) {
                    // A JSONException here stops at the bad element. Ids added before it stay, and
                    // the paging fields stay null.
                    JSONObject jsonObject = dataArray.getJSONObject(i);
                    if (jsonObject != null){
                        String id = jsonObject.optString("id");
                        if (!TextUtils.isEmpty(id) && jsonObject.optJSONObject("app") != null){
                            String appId = jsonObject.optJSONObject("app").optString("id");
                            if (!TextUtils.isEmpty(appId)){
                                ids_for_business.add(id + "_" + appId);
                            }
                        }
                    }
                }
            }
            JSONObject pagingObj = idsObj.optJSONObject("paging");
            if (pagingObj != null){
                ids_paging_next = pagingObj.optString("next");
                JSONObject cursorsObj = pagingObj.optJSONObject("cursors");
                if (cursorsObj != null){
                    ids_paging_cursors_after = cursorsObj.getString("after");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getBusinessIds(){
        if (ids_for_business != null && ! ids_for_business.isEmpty()){
            StringBuilder builder = new StringBuilder();
            for (String id:ids_for_business) {
                builder.append(id);
                builder.append(",");
            }
            // The loop leaves a trailing comma, and cutting at the last comma drops it. For
            // example, ["1_9","2_9"] gives "1_9,2_9".
            return builder.substring(0,builder.lastIndexOf(","));
        }
       // Returns an empty string when the list is null or holds no ids.
       return "";
    }

    public int getBusinessIdsSize(){
        return ids_for_business == null? 0 : ids_for_business.size();
    }

    public String getBusinessToken() {
        return token_for_business;
    }

    public String getFirstName() {
        return first_name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNextPaging() {
        return ids_paging_next;
    }

    public String getNextPagingCursor() {
        return ids_paging_cursors_after;
    }

    public String getPicture() {
        return picture;
    }

    public String getToken() {
        // Null until setToken is called, because the constructor does not read a token.
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
