/*
 * Extends the login record with the role and server the player is on, so one object carries both.
 * Role fields are set as a group by setRoleInfo and dropped by clearRoleInfo, which leaves the
 * inherited login data intact.
 */
package com.talnora.interfaces.common;

import com.dalvevo.util.LogUtil;

import java.io.Serializable;

/**
 * 用户相关的信息；
 */
public class UserInfo extends LoginInfoBean implements Serializable, Cloneable {
    /** 角色名 **/
    private String roleName;
    /** 角色等级 **/
    private String roleLevel;
    /** 服务器Id **/
    private String serverCode;
    /** 服务器名称 **/
    private String serverName;
    /** 角色Id **/
    private String roleId;
    // -----------------------------------------------------------------------
    public void clearRoleInfo() {
        // Only the five role fields are nulled; token, user id, sign and the other login values
        // survive.
        serverCode = null;
        serverName = null;
        roleId = null;
        roleName = null;
        roleLevel = null;
    }


    @Override
    public UserInfo clone() {
        try {
            // super.clone reaches Object.clone through LoginInfoBean, which builds a UserInfo
            // holding the fields of both classes, so the cast holds. If the parent falls back to a
            // plain LoginInfoBean, the cast throws ClassCastException and lands in this catch.
            return (UserInfo)super.clone();
        } catch(Exception ex) {
            LogUtil.e("efunlog", ""
                    + "clone failed", ex);
            return new UserInfo();
        }
    }
    // -----------------------------------------------------------------------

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

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    /**
     * 暂存角色信息
     * @param serverCode
     * @param serverName
     * @param roleId
     * @param roleName
     * @param roleLevel
     */
    public void setRoleInfo(String serverCode,String serverName,String roleId, String roleName, String roleLevel) {
        // All five fields are overwritten; a null argument clears that field.
        this.serverCode = serverCode;
        this.serverName = serverName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

}
