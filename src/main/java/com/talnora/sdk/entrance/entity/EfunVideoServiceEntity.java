package com.talnora.sdk.entrance.entity;

/**
 * EfunVideoServiceEntity 视频咨询入参类
 *
 */
public class EfunVideoServiceEntity extends EfunBaseEntity {

    private static final long serialVersionUID = 1L;
    private String vipLevel;
    private String remark;

    /**
     * 构造方法
     *
     * @param userId              用户ID
     * @param serverCode          服务器号
     * @param serverName          服务器名称
     * @param characterId         角色ID
     * @param characterName       角色名称
     * @param characterLevel      角色等级
     * @param characterVipLevel   VIP等级
     * @param remark              备注信息
     */
    public EfunVideoServiceEntity(String userId, String serverCode, String serverName, String characterId, String characterName, String characterLevel, String characterVipLevel,
            String remark) {
        // The base class takes no server name in this argument order, so the name is set
        // separately afterwards.
        super(userId, serverCode, characterId, characterName, characterLevel);
        // Must run after super(), because the base constructor does not receive serverName.
        this.setServerName(serverName);
        this.vipLevel = characterVipLevel;
        this.remark = remark;
    }

    /**
     * 获取视频咨询备注
     *
     * @return 视频咨询备注
     */
    public String getRemark() {
        return remark;
    }

    /**
     * 获取VIP等级
     *
     * @return VIP等级
     */
    public String getVipLevel() {
        return vipLevel;
    }

    /**
     * 设置视频咨询备注
     *
     * @param remark 视频咨询备注
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 设置VIP等级
     *
     * @param vipLevel VIP等级
     */
    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }
}
