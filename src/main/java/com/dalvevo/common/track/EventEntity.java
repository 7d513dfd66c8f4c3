/*
 * Holds one tracking event: the event name, the user, server and role it concerns, extra
 * parameters, and a bit mask of the channels meant to receive it. Instances can be made only
 * through the nested Builder. The Builder takes the event name up front and collects the other
 * values through chained setters. build then passes those values to the private constructor.
 */
package com.dalvevo.common.track;

import android.os.Bundle;

import java.io.Serializable;

public class EventEntity implements Serializable {

    /**
     * Each channel value is a different single bit, so channels can be combined with bitwise OR,
     * e.g. ADJUST | FIREBASE = 0x02 | 0x08 = 0x0A, and tested with AND.
     */
    public static final int TRACK_CHANNEL_ADS = 0x01;
    public static final int TRACK_CHANNEL_ADJUST = 0x02;
    public static final int TRACK_CHANNEL_FACEBOOK = 0x04;
    public static final int TRACK_CHANNEL_FIREBASE = 0x08;
    /**
     * All four bits set, 0x0F (15).
     */
    public static final int TRACK_CHANNEL_ALL = TRACK_CHANNEL_ADS | TRACK_CHANNEL_ADJUST | TRACK_CHANNEL_FACEBOOK | TRACK_CHANNEL_FIREBASE;

    private String userId;
    private String serverCode;
    private String serverName;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String eventName;
    private Bundle params;
    private int trackChannel;

    private EventEntity(String userId, String serverCode, String serverName, String roleId, String roleName, String roleLevel, String eventName, Bundle params, int trackChannel) {
        this.userId = userId;
        this.serverCode = serverCode;
        this.serverName = serverName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.eventName = eventName;
        this.params = params;
        this.trackChannel = trackChannel;
    }

    public String getEventName() {
        return eventName;
    }

    public Bundle getParams() {
        return params;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerCode() {
        return serverCode;
    }

    public String getServerName() {
        return serverName;
    }

    public int getTrackChannel() {
        return trackChannel;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * This is the only setter on a built entity, so parameters can be replaced after build while
     * the other fields stay fixed.
     */
    public void setParams(Bundle params) {
        this.params = params;
    }

    public static class Builder {
        private String userId;
        private String serverCode;
        private String serverName;
        private String roleId;
        private String roleName;
        private String roleLevel;
        private String eventName;
        private Bundle params;
        /**
         * Defaults to every channel, so an event goes everywhere unless setTrackChannel narrows
         * it; the other fields stay null until they are set.
         */
        private int trackChannel = TRACK_CHANNEL_ALL;

        public Builder(String eventName) {
            this.eventName = eventName;
        }

        /**
         * Each call makes a new entity from the builder's current values, so one builder can
         * produce several entities that all share the same params Bundle reference.
         */
        public EventEntity build() {
            return new EventEntity(userId, serverCode, serverName, roleId, roleName, roleLevel, eventName, params, trackChannel);
        }

        public Builder setParams(Bundle params) {
            this.params = params;
            return this;
        }

        public Builder setRoleInfo(String roleId, String roleName, String roleLevel) {
            this.roleId = roleId;
            this.roleName = roleName;
            this.roleLevel = roleLevel;
            return this;
        }

        public Builder setServerInfo(String serverCode, String serverName) {
            this.serverCode = serverCode;
            this.serverName = serverName;
            return this;
        }

        public Builder setTrackChannel(int trackChannel) {
            this.trackChannel = trackChannel;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }
    }
}
