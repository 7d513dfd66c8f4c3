/*
 * Holds a reply naming a game and a server plus a list of role entries. Each entry holds only
 * strings. The members store and return values without parsing or validation.
 */
package com.dalvevo.common.pf.bean;

import java.util.List;

public class GameServerRole {

    private String code;
    private String gameName;
    private String serverName;

    /**
     * Null until set. getList returns this same list, so changes made through it affect this
     * instance.
     */
    private List<ListBean> list;

    public String getCode() {
        return code;
    }

    public String getGameName() {
        return gameName;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getServerName() {
        return serverName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    /**
     * One role entry. Every field, level included, is a String, so sorting or comparing levels as
     * numbers requires parsing them first, and a non-numeric value would make that parsing fail.
     */
    public static class ListBean {
        /**
         * Kept as raw text. No meaning or allowed values are enforced here.
         */
        private String flag;
        private String level;
        private String name;
        private String roleid;
        private String subgame;
        private String uid;

        public String getFlag() {
            return flag;
        }

        public String getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getRoleid() {
            return roleid;
        }

        public String getSubgame() {
            return subgame;
        }

        public String getUid() {
            return uid;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRoleid(String roleid) {
            this.roleid = roleid;
        }

        public void setSubgame(String subgame) {
            this.subgame = subgame;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
