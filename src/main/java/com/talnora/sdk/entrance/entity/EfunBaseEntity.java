package com.talnora.sdk.entrance.entity;

import com.talnora.interfaces.common.EfunDataCenter;
import com.talnora.interfaces.common.UserInfo;

/**
 * Role and server context shared by most request entities. Any field left null is filled from the
 * current user info held in EfunDataCenter.
 */
public class EfunBaseEntity extends EfunEntity {

    private static final long serialVersionUID = 1L;
    private String userId;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverCode;
    private String serverName;

    /**
     * efun fill in role information
     *
     * @param userId Efun User ID
     */
    public EfunBaseEntity(String userId) {
        // Only the user id is given; the server and role fields come from the stored user info.
        this(userId, null, null, null, null,null);
    }
    /**
     * efun fill in role information
     *
     * @param serverCode Server code
     */
    public EfunBaseEntity(String serverCode, String serverName) {
        // The argument order differs from the field order: the two strings go into the serverCode
        // and serverName slots of the full constructor.
        this(null, serverCode,serverName, null, null, null);
    }
    /**
     * efun fill in role information
     *
     * @param roleId Role ID
     */
    public EfunBaseEntity(String roleId,String roleName,String roleLevel) {
        this(null, null, null,roleId,roleName,roleLevel);
    }
    /**
     * efun fill in role information
     *
     * @param userId Efun User ID
     * @param roleId Role ID
     */
    public EfunBaseEntity(String userId, String roleId,String roleName,String roleLevel) {
        this(userId, null, null,roleId,roleName,roleLevel);
    }
    /**
     * efun fill in role information
     *
     * @param userId Efun User ID
     * @param serverCode Server code
     * @param roleId Role ID
     */
    public EfunBaseEntity(String userId, String serverCode,String roleId,String roleName, String roleLevel) {
        this(userId, serverCode, null,roleId, roleName, roleLevel);
    }

    /**
     * efun fill in role information
     *
     * @param userId Efun User ID
     * @param serverCode Server code
     * @param serverName Server name
     * @param roleId Role ID
     * @param roleName Role Name
     * @param roleLevel Role level
     */
    public EfunBaseEntity(String userId,String serverCode,String serverName, String roleId, String roleName, String roleLevel) {
        // The parent is given null; what EfunEntity does with that argument is decided by the
        // parent class.
        super(null);
        // Only null falls back to the stored value; an empty string is kept as given. This lets
        // callers override single fields and inherit the rest.
        UserInfo userInfo = EfunDataCenter.getInstance().getUserInfo();
        this.userId = userId == null ? userInfo.getUserId():userId;
        this.serverCode = serverCode == null ? userInfo.getServerCode() :serverCode;
        this.serverName = serverName == null ? userInfo.getServerName() :serverName;
        this.roleId = roleId == null ? userInfo.getRoleId() :roleId;
        this.roleName = roleName == null ? userInfo.getRoleName() :roleName;
        this.roleLevel = roleLevel == null ? userInfo.getRoleLevel() :roleLevel;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleLevel() {
        // Only the level is trimmed on read, so for example " 12 " comes back as "12". The stored
        // value stays untrimmed.
        return roleLevel == null ? null :roleLevel.trim();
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

    public String getUserId() {
        return userId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
