/*
 * Setters but no getters, so its values leave the object only by direct field access, as
 * reflection-based serialization does.
 */
package soltetec.anysdk.api.account.bean;

/**
 * 账号事件，以 JSON（cmd, eventType, statusCode, msg, playerInfo）交给游戏
 */
public class AccountEventResultInfo {

    private String cmd;
    private int eventType;
    private int statusCode;
    private String msg;
    /**
     * Nests a whole AccountBean, kept by reference.
     */
    private AccountBean playerInfo;

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPlayerInfo(AccountBean playerInfo) {
        this.playerInfo = playerInfo;
    }
}
