/*
 * Reading these private fields needs reflection, as ObjectUtils.objectToMap does: each becomes an
 * entry keyed by its field name, null when unset.
 */
package soltetec.anysdk.api.purchase.bean;

/**
 * 游戏的支付参数（由游戏传来的 JSON 生成）。其字段逐一成为 any 服务器的下单参数，
 * extensionInfo（JSON 字符串）中的键并入下单参数；服务器在订单中原样带回这些字段
 */
public class PayParams {

    private String productId;
    private String productName;
    private String payMoney;
    private String payStone;
    private String serverCode;
    private String serverName;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String extensionInfo;
}
