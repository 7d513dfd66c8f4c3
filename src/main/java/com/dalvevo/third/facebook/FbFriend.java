/*
 * Reads id, name and picture once, at construction, into fields with no setters, so an instance
 * never changes. id and name become empty strings when their keys are missing.
 */
package com.dalvevo.third.facebook;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A friend from the Graph friends list: id, name and the picture's data.url.
 */
public class FbFriend {

    private String id;
    private String name;
    private String picture;

    public FbFriend(JSONObject object) throws JSONException {
        id = object.optString("id");
        name = object.optString("name");
        // The url is read only when both picture and data are objects; otherwise picture stays
        // null rather than empty.
        JSONObject pictureObj = object.optJSONObject("picture");
        if (pictureObj != null) {
            JSONObject dataObj = pictureObj.optJSONObject("data");
            if (dataObj != null) {
                picture = dataObj.optString("url");
            }
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }
}
