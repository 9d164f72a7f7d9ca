/*
 * Steps of one force-stop pass, from the stop-button click through the confirm dialog to done.
 */
package app.cleaner;

public enum ForceStopState {
    WAITING_FOR_CLICKED_ON_FORCE_BUTTON, //点击了强制停止按钮
    WAITING_FOR_SHOW_CONFIRM_DIALOG, //弹出了确认对话框
    DONE; //已完成
}
