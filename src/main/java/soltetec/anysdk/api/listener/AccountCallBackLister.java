/*
 * One-method interface, so a lambda can implement it; every account event shares this single entry
 * point.
 */
package soltetec.anysdk.api.listener;

/**
 * 账号事件（登录、切换、登出、payInit 等），以 JSON 字符串交给游戏
 */
public interface AccountCallBackLister {

    void onAccountEventCallBack(String json);
}
