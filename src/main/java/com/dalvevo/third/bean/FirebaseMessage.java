/*
 * Mutable holder for a received push message: sender, send time, title, body, channel id and a
 * data map. It is filled by setters and read by getters with no validation. Unset strings and the
 * map stay null, and sentTime stays 0.
 */
package com.dalvevo.third.bean;

import java.util.Map;

public class FirebaseMessage {

    private String from;
    private long sentTime;
    private String title;
    private String body;
    private String channelId;
    /**
     * setData stores the caller's map reference as is, so later changes to that map show through
     * getData.
     */
    private Map<String, String> data;

    public String getBody() {
        return body;
    }

    public String getChannelId() {
        return channelId;
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getFrom() {
        return from;
    }

    public long getSentTime() {
        return sentTime;
    }

    public String getTitle() {
        return title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
