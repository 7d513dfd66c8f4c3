/*
 * A parcelable node of a test report tree: key, value, description, result text and remark JSON,
 * plus an optional list of child nodes of the same type. It crosses processes through the Parcel
 * constructor and writeToParcel, which must keep the same field order, and toString turns the
 * whole tree into JSON with Gson.
 */
package com.lannedex.testapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

public class DetailModel implements Parcelable {

    /**
     * Static, so Gson's default exclusion of static fields keeps it, and CREATOR, out of the JSON
     * that toString produces.
     */
    private static final Gson gson = new Gson();

    /**
     * Plain String constants; setResult accepts any string, and nothing in this class checks it
     * against these values.
     */
    public interface ResultType {
        /**
         * 添加OK的项，表示功能正常
         */
        String OK = "OK";
        /**
         * 添加WARN的项，不影响后续流程或功能，但表现结果异常
         */
        String WARN = "WARN";
        /**
         * 添加ERROR的项，会影响后续流程或功能，需要马上处理解决
         */
        String ERROR = "ERROR";
        /**
         * 其他异常
         */
        String UNKNOWN = "UNKNOWN";
    }

    private String key;
    private String value;
    private String description;
    private String result;
    private String resultInfo;
    private ArrayList<DetailModel> items;
    private String remarkJson;

    public DetailModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later field.
     */
    protected DetailModel(Parcel in) {
        key = in.readString();
        value = in.readString();
        description = in.readString();
        result = in.readString();
        resultInfo = in.readString();
        // A null items list is written as a null marker, so it comes back as null rather than
        // empty; a present list is copied into a fresh ArrayList.
        ArrayList<DetailModel> list = in.createTypedArrayList(CREATOR);
        items = list == null ? null : new ArrayList<>(list);
        remarkJson = in.readString();
    }

    public static final Parcelable.Creator<DetailModel> CREATOR = new Parcelable.Creator<DetailModel>() {
        @Override
        public DetailModel createFromParcel(Parcel in) {
            return new DetailModel(in);
        }

        @Override
        public DetailModel[] newArray(int size) {
            return new DetailModel[size];
        }
    };

    public void setDescription(String description) {
        this.description = description;
    }

    public void setItems(ArrayList<DetailModel> items) {
        this.items = items;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setRemarkJson(String remarkJson) {
        this.remarkJson = remarkJson;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes nested items recursively, e.g. a node with two children yields an "items" array
     * of two objects; Gson's default settings leave null fields out.
     */
    public String toString() {
        return gson.toJson(this);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
        dest.writeString(description);
        dest.writeString(result);
        dest.writeString(resultInfo);
        dest.writeTypedList(items);
        dest.writeString(remarkJson);
    }
}
