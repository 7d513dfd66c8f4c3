/*
 * Plain mutable holder filled through setters; only loginState, token, uid and username have
 * getters, so the other fields can be read back through toString but through no accessor.
 */
package soltetec.anysdk.api.account.bean;

/**
 * 登录玩家的信息，以 JSON 的 playerInfo 交给游戏
 */
public class AccountBean {

    private boolean loginState;
    /**
     * Not included in toString, unlike every other field.
     */
    private String token;
    private String uid;
    private String username;
    /**
     * Primitive fields start as false and 0 until set, so an unset loginType reads as 0.
     */
    private int loginType;
    private String sdk_id;
    private String app_id;
    /**
     * Boxed, so an unset value stays null rather than 0, and toString prints isNewUser=null.
     */
    private Integer isNewUser;
    private String merchant_id;
    private String ua;
    private String client_app_id;
    private String extension_info;
    private String channel;
    private String packageChannel;

    public boolean isLoginState() {
        return loginState;
    }

    public void setLoginState(boolean loginState) {
        this.loginState = loginState;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setSdk_id(String sdk_id) {
        this.sdk_id = sdk_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setIsNewUser(Integer isNewUser) {
        this.isNewUser = isNewUser;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setClient_app_id(String client_app_id) {
        this.client_app_id = client_app_id;
    }

    public void setExtension_info(String extension_info) {
        this.extension_info = extension_info;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setPackageChannel(String packageChannel) {
        this.packageChannel = packageChannel;
    }

    @Override
    public String toString() {
        // Concatenation prints null for unset references; example: with only uid set to 7, the
        // result holds loginState=false, uid=7, username=null, loginType=0 and so on.
        return "AccountBean{" +
                "loginState=" + loginState +
                ", uid=" + uid +
                ", username=" + username +
                ", loginType=" + loginType +
                ", sdk_id=" + sdk_id +
                ", app_id=" + app_id +
                ", isNewUser=" + isNewUser +
                ", merchant_id=" + merchant_id +
                ", ua=" + ua +
                ", client_app_id=" + client_app_id +
                ", extension_info=" + extension_info +
                ", channel=" + channel +
                ", packageChannel=" + packageChannel +
                '}';
    }
}
