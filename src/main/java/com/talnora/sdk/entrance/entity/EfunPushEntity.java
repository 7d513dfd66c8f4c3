/*
 * Carries push-notification data for one user in one of two shapes, each produced by its own
 * nested builder through a private constructor. BuildActiveGroup fills user, server, role and a
 * topic name. BuildPushScheduleLocal fills user, server, role plus a key, title, body and wait
 * time. Fields that the chosen builder does not fill keep Java defaults, so getTopicName() on a
 * scheduled entity returns null and getWaitTime() on a group entity returns 0. No constructor
 * assigns noticeState, so it starts false.
 */
package com.talnora.sdk.entrance.entity;

public class EfunPushEntity extends EfunBaseEntity {

    private String body;
    private boolean noticeState;
    private String store;
    private String title;

    private String topicName;

    private String key;
    private long waitTime;

    public String getBody() {
        return body;
    }

    public String getKey() {
        return key;
    }

    public boolean getNoticeState() {
        return noticeState;
    }

    public String getStore() {
        return store;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicName() {
        return topicName;
    }

    public long getWaitTime() {
        return waitTime;
    }

    /**
     * The user id goes to the superclass constructor, while server code and role id are set
     * through inherited setters. Only topicName is copied from this class's own fields.
     */
    private EfunPushEntity(BuildActiveGroup buildActiveGroup) {
        super(buildActiveGroup.userId);
        setServerCode(buildActiveGroup.serverCode);
        setRoleId(buildActiveGroup.roleId);
        this.topicName = buildActiveGroup.topicName;
    }

    /**
     * Copies the four schedule fields. topicName stays null on this path.
     */
    private EfunPushEntity(BuildPushScheduleLocal buildPushScheduleLocal) {
        super(buildPushScheduleLocal.userId);
        setServerCode(buildPushScheduleLocal.serverCode);
        setRoleId(buildPushScheduleLocal.roleId);
        this.key = buildPushScheduleLocal.key;
        this.title = buildPushScheduleLocal.title;
        this.body = buildPushScheduleLocal.body;
        this.waitTime = buildPushScheduleLocal.waitTime;
    }

    /**
     * Only reachable from inside this class, and neither builder calls it; it leaves every field
     * declared here at its default.
     */
    private EfunPushEntity(String userId) {
        super(userId);
    }

    /**
     * Each setter returns the builder so calls can be chained. build() may be called with any
     * subset of values set, and unset strings arrive as null.
     */
    public static class BuildActiveGroup {
        private String userId;
        private String roleId;
        private String serverCode;

        private String topicName;

        /**
         * Each call creates a new entity from the builder's current values, so one builder can
         * produce several entities.
         */
        public EfunPushEntity build() {
            return new EfunPushEntity(this);
        }

        public BuildActiveGroup setRoleId(String roleId) {
            this.roleId = roleId;
            return this;
        }

        public BuildActiveGroup setServerCode(String serverCode) {
            this.serverCode = serverCode;
            return this;
        }

        public BuildActiveGroup setTopicName(String topicName) {
            this.topicName = topicName;
            return this;
        }

        public BuildActiveGroup setUserId(String userId) {
            this.userId = userId;
            return this;
        }

    }

    /**
     * waitTime is 0 unless setWaitTime is called before build().
     */
    public static class BuildPushScheduleLocal {
        private String body;
        private String key;
        private String roleId;
        private String serverCode;
        private String title;
        private String userId;
        private long waitTime;

        public EfunPushEntity build() {
            return new EfunPushEntity(this);
        }

        public BuildPushScheduleLocal setBody(String body) {
            this.body = body;
            return this;
        }

        public BuildPushScheduleLocal setKey(String key) {
            this.key = key;
            return this;
        }

        public BuildPushScheduleLocal setRoleId(String roleId) {
            this.roleId = roleId;
            return this;
        }

        public BuildPushScheduleLocal setServerCode(String serverCode) {
            this.serverCode = serverCode;
            return this;
        }

        public BuildPushScheduleLocal setTitle(String title) {
            this.title = title;
            return this;
        }

        public BuildPushScheduleLocal setUserId(String userId) {
            this.userId = userId;
            return this;
        }


        public BuildPushScheduleLocal setWaitTime(long waitTime) {
            this.waitTime = waitTime;
            return this;
        }

    }
}
