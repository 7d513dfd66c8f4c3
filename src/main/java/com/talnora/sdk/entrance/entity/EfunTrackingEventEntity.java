package com.talnora.sdk.entrance.entity;

import android.os.Bundle;

/**
 * EfunTrackingEventEntity
 *
 */
public class EfunTrackingEventEntity extends EfunBaseEntity {

    private static final long serialVersionUID = 1L;
    @Deprecated
    public static final int TRACK_CHANNEL_DEFAULT = 0x01; // Default
    public static final int TRACK_CHANNEL_FIREBASE = 0x02;
    public static final int TRACK_CHANNEL_FACEBOOK = 0x04;
    public static final int TRACK_CHANNEL_APPSFLYER = 0x08;
    public static final int TRACK_CHANNEL_ADJUST = 0x10;
    public static final int TRACK_CHANNEL_MADHOUSE = 0x20;
    public static final int TRACK_CHANNEL_EFUN = 0x40;
    /**
     * Equals the OR of the Firebase through Efun bits (0x02|0x04|0x08|0x10|0x20|0x40 = 0x7E); the
     * deprecated DEFAULT bit 0x01 is not included.
     */
    public static final int TRACK_CHANNEL_ALL = 0x7E;
    public static final String TRACK_KEY_EVENT_NAME = "keyForEventName";
    public static final String TRACK_KEY_EVENT_VALUE = "keyForEventValue";
    private String eventName = "";
    private Bundle bundle;
    /**
     * Starts as every channel except DEFAULT, so an entity made through the deprecated
     * constructors reports to all of them.
     */
    private int trackingChannel = TRACK_CHANNEL_ALL;

    /**
     * Only TrackingEventBuilder.build() reaches this constructor, and it copies every builder
     * field, including a role level that the deprecated eight-argument constructor drops.
     */
    private EfunTrackingEventEntity(TrackingEventBuilder builder) {
        super(builder.userId, builder.serverCode, builder.serverName, builder.roleId, builder.roleName, builder.roleLevel);
        this.eventName = builder.eventName;
        this.trackingChannel = builder.trackingChannel == TRACK_CHANNEL_DEFAULT ? TRACK_CHANNEL_ALL : builder.trackingChannel;
        this.bundle = builder.bundle;
    }

    /**
     * 构造方法
     *
     * @param eventName 自定义事件名
     * @deprecated 已过期，使用 {@link com.talnora.sdk.entrance.entity.EfunTrackingEventEntity.TrackingEventBuilder#build()} 代替
     */
    @Deprecated
    public EfunTrackingEventEntity(String eventName) {
        // Leaves user, server and role data unset; only the event name is recorded.
        super(null);
        this.eventName = eventName;
    }

    /**
     * 构造方法
     *
     * @param userId      用户标志
     * @param serverCode  分区号或服务器号
     * @param serverName  分区或服务器名称
     * @param roleId      角色ID
     * @param roleName    角色名称
     * @param roleLevel   角色等级
     * @param eventName   自定义事件名
     * @param customValue 自定义参数集合
     * @deprecated 已过期，使用 {@link com.talnora.sdk.entrance.entity.EfunTrackingEventEntity.TrackingEventBuilder#build()} 代替
     */
    @Deprecated
    public EfunTrackingEventEntity(String userId, String serverCode, String serverName, String roleId, String roleName, String roleLevel, String eventName,
            Bundle customValue) {
        super(userId, serverCode, serverName, roleId, roleName, roleLevel);
        this.eventName = eventName;
        this.bundle = customValue;
    }

    /**
     * 获取自定义参数集合
     *
     * @return 自定义参数集合
     */
    public Bundle getBundle() {
        return bundle;
    }

    /**
     * 获取自定义事件名
     *
     * @return 自定义事件名
     */
    public String getEvent() {
        return eventName;
    }

    /**
     * 获取要记录的广告平台
     *
     * @return 广告平台ID
     */
    public int getTrackingChannel() {
        return trackingChannel;
    }

    /**
     * 设置自定义参数集合
     *
     * @param bundle 自定义参数集合
     */
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * 设置自定义事件名
     *
     * @param event 自定义事件名
     */
    public void setEvent(String event) {
        this.eventName = event;
    }

    /**
     * 设置要记录的广告平台，多个ID用 | 分割
     *
     * @param trackingChannel 广告平台ID
     */
    public void setTrackingChannel(int trackingChannel) {
        this.trackingChannel = trackingChannel;
    }

    /**
     * A new builder targets TRACK_CHANNEL_ALL until a channel is added or set, and has an
     * empty-string event name until the constructor replaces it.
     */
    public static class TrackingEventBuilder {

        private Bundle bundle;
        private String eventName = "";
        private String roleId;
        private String roleLevel;
        private String roleName;
        private String serverCode;
        private String serverName;
        private int trackingChannel = TRACK_CHANNEL_DEFAULT;
        private String userId;

        /**
         * 构造方法
         *
         * @param eventName 自定义事件名
         */
        public TrackingEventBuilder(String eventName) {
            this.eventName = eventName;
        }

        /**
         * 追加要记录的广告平台，多个ID用 | 分割
         *
         * @param trackingChannel 广告平台ID
         * @return Build 类
         */
        public TrackingEventBuilder addTrackingChannel(int trackingChannel) {
            // While the DEFAULT bit is set, the first added channel replaces the whole mask
            // instead of being ORed in. For example, a mask of 0x01 followed by add(0x08) gives
            // 0x08, and a following add(0x04) gives 0x0C.
            if ((this.trackingChannel & TRACK_CHANNEL_DEFAULT) == TRACK_CHANNEL_DEFAULT) {
                this.trackingChannel = trackingChannel;
            } else {
                // Otherwise the channels are ORed in. The builder starts at
                // TRACK_CHANNEL_DEFAULT, so the first added channel narrows the mask.
                this.trackingChannel = this.trackingChannel | trackingChannel;
            }
            return this;
        }

        /**
         * 构建自定义事件记录对象
         *
         * @return 自定义事件记录对象
         */
        public EfunTrackingEventEntity build() {
            return new EfunTrackingEventEntity(this);
        }

        /**
         * 设置自定义参数集合
         *
         * @param bundle 自定义参数集合
         * @return Build 类
         */
        public TrackingEventBuilder setExtraData(Bundle bundle) {
            this.bundle = bundle;
            return this;
        }

        /**
         * 设置角色相关信息
         *
         * @param roleId   角色ID
         * @param roleName 角色昵称
         * @return Build 类
         * @deprecated 已过期，使用 {@link #setRoleInfo(String, String, String)} 代替
         */
        @Deprecated
        public TrackingEventBuilder setRoleInfo(String roleId, String roleName) {
            this.roleId = roleId;
            this.roleName = roleName;
            return this;
        }

        /**
         * 设置角色相关信息
         *
         * @param roleId    角色ID
         * @param roleName  角色昵称
         * @param roleLevel 角色等级
         * @return Build 类
         */
        public TrackingEventBuilder setRoleInfo(String roleId, String roleName, String roleLevel) {
            this.roleId = roleId;
            this.roleName = roleName;
            this.roleLevel = roleLevel;
            return this;
        }

        /**
         * 设置角色等级
         *
         * @param roleLevel 角色等级
         * @return Build 类
         * @deprecated 已过期，使用 {@link #setRoleInfo(String, String, String)} 代替
         */
        @Deprecated
        public TrackingEventBuilder setRoleLevel(String roleLevel) {
            this.roleLevel = roleLevel;
            return this;
        }

        /**
         * 设置服务器相关信息
         *
         * @param grade      游戏分区或服务器号
         * @param serverName 分区或服务器名称
         * @return Build 类
         */
        public TrackingEventBuilder setServerInfo(String grade, String serverName) {
            this.serverCode = grade;
            this.serverName = serverName;
            return this;
        }

        /**
         * 设置要记录游戏的广告平台，多个ID用 | 分割
         *
         * @param trackingChannel 广告平台ID
         * @return Build 类
         */
        public TrackingEventBuilder setTrackingChannel(int trackingChannel) {
            // Replaces the whole mask; combine several channels with |, for example
            // FACEBOOK|ADJUST = 0x14.
            this.trackingChannel = trackingChannel;
            return this;
        }

        /**
         * 设置用户ID
         *
         * @param userId 用户ID
         * @return Build 类
         */
        public TrackingEventBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }
    }
}
