package com.talnora.sdk.entrance.entity;

import com.talnora.sdk.callback.EfunWebviewCallback;

/**
 * EfunWebPageEntity 网页SDK入参
 *
 */
public class EfunWebPageEntity extends EfunBaseEntity {

    private static final long serialVersionUID = 1L;
    private String[] permissions;
    /**
     * Width and height start at 1f each, so getScreenRatio returns [1, 1] unless setScreenRatio is
     * called.
     */
    private float width = 1f;
    private float height = 1f;
    private String webUrl;
    /**
     * The private constructor always overwrites this value, so the default only matters if a
     * subclass or reflection skips that constructor.
     */
    private EfunWebPageType webPageType = EfunWebPageType.DEFAULT;
    private EfunWebviewCallback callback;
    private String key;
    private String value;

    /**
     * 构造方法
     *
     * @param pageType 网页类型
     * @param callback 网页回调函数
     */
    private EfunWebPageEntity(EfunWebPageType pageType, EfunWebviewCallback callback) {
        // Every factory starts from empty base data; each one sets only the user, role and server
        // fields it needs.
        super(null);
        this.webPageType = pageType;
        this.callback = callback;
    }

    /**
     * 广告墙入参
     *
     * @param callback 网页回调函数
     * @return 网页入参类
     */
    public static EfunWebPageEntity getAdsWallEntity(EfunWebviewCallback callback) {
        return new EfunWebPageEntity(EfunWebPageType.ADWALL, callback);
    }

    /**
     * 获取活动与更新入参
     *
     * @param callback 检查更新回调函数
     * @return 检查更新入参
     */
    public static EfunWebPageEntity getAnnounceEntity(EfunWebviewCallback callback) {
        return new EfunWebPageEntity(EfunWebPageType.ANNOUNCE, callback);
    }

    /**
     * 应用评论入参
     *
     * @param roleId      角色ID
     * @param roleName    角色昵称
     * @param serverCode  服务器号
     * @param vipLevel    VIP等级，非VIP请填0
     * @param callback    网页回调函数
     * @return 网页入参类
     */
    public static EfunWebPageEntity getAppCommentEntity(String roleId, String roleName, String serverCode, String vipLevel, EfunWebviewCallback callback) {
        // An app comment entity carries role and server data but no user ID.
        EfunWebPageEntity entity = new EfunWebPageEntity(EfunWebPageType.WEB_COMMENT, callback);
        entity.setRoleId(roleId);
        entity.setServerCode(serverCode);
        entity.setRoleName(roleName);
        // The VIP level is stored in the base roleLevel field, so readers of this entity get the
        // VIP level from getRoleLevel.
        entity.setRoleLevel(vipLevel);
        return entity;
    }

    /**
     * 获取收藏入参
     *
     * @param callback 网页回调函数
     * @return 网页入参类
     */
    public static EfunWebPageEntity getCollectionEntity(EfunWebviewCallback callback) {
        return new EfunWebPageEntity(EfunWebPageType.COLLECTION, callback);
    }

    /**
     * 权限说明页面
     *
     * @param callback    网页回调函数
     * @param permissions 权限字符串数组
     * @return 网页入参类
     */
    public static EfunWebPageEntity getPermissionEntity(EfunWebviewCallback callback, String... permissions) {
        EfunWebPageEntity entity = new EfunWebPageEntity(EfunWebPageType.PERMISSION, callback);
        // The varargs array is stored as given, not copied; with no permissions it is an empty
        // array rather than null.
        entity.setPermissions(permissions);
        return entity;
    }

    /**
     * 隐私声明入参
     *
     * @param callback 网页回调函数
     * @return 网页入参类
     */
    public static EfunWebPageEntity getPrivacyEntity(EfunWebviewCallback callback) {
        return new EfunWebPageEntity(EfunWebPageType.PRIVACY, callback);
    }

    /**
     * 客户服务入参
     *
     * @param callback 网页回调函数
     * @return 网页入参类
     */
    public static EfunWebPageEntity getServiceEntity(EfunWebviewCallback callback) {
        return new EfunWebPageEntity(EfunWebPageType.SERVICE, callback);
    }

    /**
     * 根据类型获取网页实体类
     *
     * @param pageType   网页类型
     * @param userId     用户ID
     * @param roleId     角色ID
     * @param serverCode 服务器号
     * @param callback   网页回调函数
     * @return 网页入参类
     */
    public static EfunWebPageEntity getWebPageEntityWithType(EfunWebPageType pageType, String userId, String roleId, String serverCode, EfunWebviewCallback callback) {
        EfunWebPageEntity entity = new EfunWebPageEntity(pageType, callback);
        entity.setUserId(userId);
        entity.setRoleId(roleId);
        entity.setServerCode(serverCode);
        return entity;
    }

    /**
     * 指定网页URL入参
     *
     * @param url      网页地址
     * @param callback 网页回调函数
     * @return 网页入参类
     */
    public static EfunWebPageEntity getWebPageEntityWithUrl(String url, EfunWebviewCallback callback) {
        // A URL page uses the DEFAULT type; only this factory sets webUrl, so the other factories
        // leave it null.
        EfunWebPageEntity entity = new EfunWebPageEntity(EfunWebPageType.DEFAULT, callback);
        entity.setWebUrl(url);
        return entity;
    }

    /**
     * 获取网页回调函数
     *
     * @return 网页回调函数
     */
    public EfunWebviewCallback getCallback() {
        return callback;
    }

    /**
     * 获取定制化网页的参数名
     *
     * @return 定制化网页的参数名
     */
    public String getCustomizedKey() {
        return key;
    }

    /**
     * 获取定制化网页的参数值
     *
     * @return 定制化网页的参数值
     */
    public String getCustomizedValue() {
        return value;
    }

    /**
     * 获取权限数组
     *
     * @return permissions
     */
    public String[] getPermissions() {
        return permissions;
    }

    /**
     * 获取屏幕显示比例
     *
     * @return [width, height]
     */
    public float[] getScreenRatio() {
        // Builds a new array on each call, so changing the returned array does not change this
        // entity.
        return new float[]{width, height};
    }

    /**
     * 获取网页类型
     *
     * @return 网页类型
     */
    public EfunWebPageType getWebPageType() {
        return webPageType;
    }

    /**
     * 获取网页地址
     *
     * @return 网页地址
     */
    public String getWebUrl() {
        return webUrl;
    }

    /**
     * 设置网页回调函数
     *
     * @param callback 网页回调函数
     */
    public void setCallback(EfunWebviewCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置定制化参数
     *
     * @param key   参数名
     * @param value 参数值
     */
    public void setCustomized(String key, String value) {
        // The key and the value are set together; the single-field setters below can leave them
        // mismatched.
        this.key = key;
        this.value = value;
    }

    /**
     * 设置定制化网页的参数名
     *
     * @param key 参数名
     */
    public void setCustomizedKey(String key) {
        this.key = key;
    }

    /**
     * 设置定制化网页的参数值
     *
     * @param value 参数值
     */
    public void setCustomizedValue(String value) {
        this.value = value;
    }

    /**
     * 设置权限数组
     *
     * @param permissions 权限数组
     */
    public void setPermissions(String[] permissions) {
        this.permissions = permissions;
    }

    /**
     * 设置屏幕比例
     *
     * @param width  宽
     * @param height 高
     */
    public void setScreenRatio(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * 设置网页类型
     *
     * @param webPageType 网页类型
     */
    public void setWebPageType(EfunWebPageType webPageType) {
        this.webPageType = webPageType;
    }

    /**
     * 设置网页地址
     *
     * @param url 网页地址
     */
    public void setWebUrl(String url) {
        this.webUrl = url;
    }

    /**
     * 网页弹出框类型
     * <p>
     * <strong>EfunWebPageType</strong>
     * <ul>
     * <li>DEFAULT 默认</li>
     * <li>POP_WINDOW 固定弹窗</li>
     * <li>PERMISSION 权限说明页面</li>
     * <li>OFFICIAL_WEBSITE 官方网站</li>
     * <li>ACTIVITIES 活动</li>
     * <li>WEB_COMMENT web评论</li>
     * <li>ANNOUNCE 检查更新</li>
     * <li>ADWALL 广告墙</li>
     * <li>PRIVACY 隐私声明</li>
     * <li>SERVICE 客户服务</li>
     * <li>COLLECTION 收藏</li>
     * </ul>
     * </p>
     */
    public enum EfunWebPageType {
        DEFAULT,
        POP_WINDOW,
        PERMISSION,
        OFFICIAL_WEBSITE,
        ACTIVITIES,
        WEB_COMMENT,
        ANNOUNCE,
        ADWALL,
        PRIVACY,
        SERVICE,
        COLLECTION
    }
}
