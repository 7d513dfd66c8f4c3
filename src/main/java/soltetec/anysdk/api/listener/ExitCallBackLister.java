/*
 * Three no-argument callbacks, one per exit outcome, so an implementer must handle all three.
 */
package soltetec.anysdk.api.listener;

/**
 * 退出游戏的结果：确认退出、取消，或渠道没有退出框
 */
public interface ExitCallBackLister {

    void onExitDialogSuccess();

    void onExitDialogCancel();

    void onNotExitDialog();
}
