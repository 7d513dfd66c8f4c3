/*
 * Describes one purchase request: pay type, product, money or stone amount, card data, currency,
 * product texts, a payment callback and an optional store activity class. Every constructor
 * restamps efunPayTimestamp with the current epoch second, and so does each setter for a field
 * used in equals. equals and hashCode include that timestamp, so two requests with identical
 * fields are equal only if they were last restamped within the same second. toString serialises
 * the object with Gson and builds a plain string instead if that throws.
 */
package com.talnora.sdk.entrance.entity;

import android.app.Activity;

import com.talnora.core.callback.EfunPayCallBack;
import com.talnora.sdk.entrance.constant.EfunPayType;
import com.google.gson.Gson;

public class EfunPayEntity extends EfunBaseEntity {
    private EfunPayType payType;
    /**
     * Stored as a plain Object with no type check. Setting it does not restamp the timestamp.
     */
    private Object goolgePruch;
    private String productId;
    private String remark;
    private String payMoney;
    private String payCardData;
    private long efunPayTimestamp;
    private String payStone;
    /**
     * Marked transient, so Java serialization drops it, and Gson's default settings leave it out
     * of toString's JSON.
     */
    private transient EfunPayCallBack efunPayCallBack;

    private String currency;
    private String productName;
    private String productDescription;
    /**
     * Stays null until setPayFrom is called. It plays no part in equals or hashCode.
     */
    private String payFrom = null;

    /**
     * Raw Class reference. Setting it goes through setPaystoreUiActivity, which accepts only
     * Activity subclasses, and getClz returns it untyped.
     */
    private Class clz = null;

    /**
     * @param payType         支付方式
     * @param userId          用户id
     * @param serverCode      服务器编号
     * @param language        语言
     * @param serverName      服务器名字
     * @param roleId          角色id
     * @param remark          备注
     * @param productId       商品id
     * @param payStone        石头
     * @param payMoney        金额
     * @param efunPayCallBack 支付回调
     */
    @Deprecated
    public EfunPayEntity(EfunPayType payType, String userId, String serverCode, String language, String serverName,
                         String roleId, String remark, String productId,
                         String payStone, String payMoney, EfunPayCallBack efunPayCallBack) {
        // This older constructor fixes the currency to "USD". The newer constructors take the
        // currency from the caller, and a null there stays null.
        super(userId, serverCode, language, serverName, roleId);
        this.payType = payType;
        this.remark = remark;
        this.productId = productId;
        this.payStone = payStone;
        this.payMoney = payMoney;
        this.efunPayCallBack = efunPayCallBack;
        this.currency = "USD";
        updateTimestamp();
    }

    /**
     * @param payType         支付方式
     * @param userId          用户id
     * @param serverCode      服务器编号
     * @param language        语言
     * @param serverName      服务器名字
     * @param roleId          角色id
     * @param remark          备注
     * @param productId       商品id
     * @param payStone        石头
     * @param payMoney        金额
     * @param currency        货币类型
     * @param efunPayCallBack 支付回调
     */
    @Deprecated
    public EfunPayEntity(EfunPayType payType, String userId, String serverCode, String language, String serverName, String roleId, String remark, String productId, String payStone, String payMoney, String currency, EfunPayCallBack efunPayCallBack) {
        super(userId, serverCode, language, serverName, roleId);
        this.payType = payType;
        this.remark = remark;
        this.productId = productId;
        this.payStone = payStone;
        this.payMoney = payMoney;
        this.currency = currency;
        this.efunPayCallBack = efunPayCallBack;
        updateTimestamp();
    }

    /**
     * @param payType            支付方式
     * @param userId             用户id
     * @param serverCode         服务器编号
     * @param language           语言
     * @param serverName         服务器名字
     * @param roleId             角色id
     * @param remark             备注
     * @param productId          商品id
     * @param payStone           石头
     * @param payMoney           金额
     * @param currency           货币类型
     * @param productName        货物名
     * @param productDescription 货物描述
     * @param efunPayCallBack    支付回调
     */
    public EfunPayEntity(EfunPayType payType, String userId, String serverCode, String language, String serverName, String roleId, String remark, String productId, String payStone, String payMoney, String currency, String productName, String productDescription, EfunPayCallBack efunPayCallBack) {
        // The only non-deprecated constructor, and the only one that sets productName and
        // productDescription. Both are left out of equals and hashCode.
        super(userId, serverCode, language, serverName, roleId);
        this.payType = payType;
        this.remark = remark;
        this.productId = productId;
        this.payStone = payStone;
        this.payMoney = payMoney;
        this.currency = currency;
        this.efunPayCallBack = efunPayCallBack;
        this.productName = productName;
        this.productDescription = productDescription;
        updateTimestamp();
    }

    private void updateTimestamp() {
        // Integer division truncates milliseconds to whole seconds, so 12999 ms becomes 12. Two
        // changes within the same second therefore give the same stamp.
        this.efunPayTimestamp = System.currentTimeMillis() / 1000;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EfunPayEntity that = (EfunPayEntity) o;

        // The timestamp is compared first. Entities with identical payment fields but created one
        // second apart are unequal.
        if (efunPayTimestamp != that.efunPayTimestamp) return false;
        if (payType != that.payType) return false;
        if (productId != null ? !productId.equals(that.productId) : that.productId != null) return false;
        if (remark != null ? !remark.equals(that.remark) : that.remark != null) return false;
        if (payMoney != null ? !payMoney.equals(that.payMoney) : that.payMoney != null) return false;
        if (payStone != null ? !payStone.equals(that.payStone) : that.payStone != null) return false;
        if (payCardData != null ? !payCardData.equals(that.payCardData) : that.payCardData != null) return false;
        // The callback is compared with its own equals, and two null callbacks count as a match.
        return efunPayCallBack != null ? efunPayCallBack.equals(that.efunPayCallBack) : that.efunPayCallBack == null;
    }

    public Class getClz() {
        return clz;
    }

    public String getCurrency() {
        return this.currency;
    }

    public EfunPayCallBack getEfunPayCallBack() {
        return efunPayCallBack;
    }

    public Object getGoolgePruch() {
        return goolgePruch;
    }

    public String getPayCardData() {
        return this.payCardData;
    }

    public String getPayFrom() {
        return payFrom;
    }

    public String getPayMoney() {
        return this.payMoney;
    }

    public String getPayStone() {
        return this.payStone;
    }

    public EfunPayType getPayType() {
        return payType;
    }

    public String getProductDescription() {
        return this.productDescription;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return this.productName;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public int hashCode() {
        // Combines the same eight values that equals compares, using the usual multiply-by-31
        // chain. Currency, product name and description, payFrom, clz and goolgePruch are absent
        // from both methods.
        int result = payType != null ? payType.hashCode() : 0;
        result = 31 * result + (productId != null ? productId.hashCode() : 0);
        result = 31 * result + (remark != null ? remark.hashCode() : 0);
        result = 31 * result + (payMoney != null ? payMoney.hashCode() : 0);
        result = 31 * result + (payStone != null ? payStone.hashCode() : 0);
        result = 31 * result + (payCardData != null ? payCardData.hashCode() : 0);
        result = 31 * result + (efunPayCallBack != null ? efunPayCallBack.hashCode() : 0);
        // Folds the 64-bit timestamp into an int by XOR-ing its high and low 32-bit halves, which
        // is the same result as Long.hashCode.
        result = 31 * result + (int) (efunPayTimestamp ^ (efunPayTimestamp >>> 32));
        return result;
    }

    /**
     * Currency is not compared in equals, but setting it still restamps. That changes both
     * equality and the hash through the timestamp.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
        updateTimestamp();
    }

    public void setEfunPayCallBack(EfunPayCallBack efunPayCallBack) {
        this.efunPayCallBack = efunPayCallBack;
        updateTimestamp();
    }

    /**
     * Like setPayFrom, setPaystoreUiActivity, setProductDescription and setProductName, this
     * setter does not restamp.
     */
    public void setGoolgePruch(Object pruch) {
        this.goolgePruch = pruch;
    }

    public void setPayCardData(String payCardData) {
        this.payCardData = payCardData;
        updateTimestamp();
    }

    public void setPayFrom(String payFrom) {
        this.payFrom = payFrom;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
        updateTimestamp();
    }

    public void setPayStone(String payStone) {
        this.payStone = payStone;
        updateTimestamp();
    }

    public void setPayType(EfunPayType payType) {
        this.payType = payType;
        updateTimestamp();
    }

    /**
     * Despite the name, this only stores the class in clz, and getClz returns it.
     */
    public void setPaystoreUiActivity(Class<? extends Activity> clz) {
        this.clz = clz;
    }

    public void setProductDescription(String productDesc) {
        this.productDescription = productDesc;
    }

    public void setProductId(String productId) {
        this.productId = productId;
        updateTimestamp();
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        updateTimestamp();
    }

    @Override
    public String toString() {
        try {
            Gson gson = new Gson();
            return gson.toJson(this);
        } catch (Exception | Error e) {
            // The fallback lists the fields that equals uses, except the callback. It never
            // throws, because string concatenation prints null fields as "null".
            return "payType=" + payType + ", productId=" + productId +
                    ", remark=" + remark + ", payMoney" + payMoney + ", payStone" + payStone +
                    ", payCardData=" + payCardData + ", efunPayTimestamp" + efunPayTimestamp;
        }
    }
}
