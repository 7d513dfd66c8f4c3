/*
 * Reports failure with a code and message, or success with an AccountBean.
 */
package soltetec.anysdk.api.account.bean;

/**
 * AccountManager 的登录结果
 */
public interface AccountBeanCallBackListener {

    void onFailure(int code, String errorMessage);

    void onSuccess(AccountBean accountBean);
}
