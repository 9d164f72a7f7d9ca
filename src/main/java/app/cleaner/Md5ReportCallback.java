/*
 * Handles the outcome of an md5 data upload by logging it. A success writes a fixed line, and a
 * failure writes the error code and message.
 */
package app.cleaner;

/**
 * 接收 md5 数据上报结果的回调.
 */
public class Md5ReportCallback implements ScanCallback {
    public final ReportService.ReportListener callback;

    public Md5ReportCallback(ReportService.ReportListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object response) {
        Logger2.warn("report md5 data successfully");
    }

    @Override
    public void onError(int code, String message) {
        Logger2.warn("upload md5 code====%d,message====%s", code, message);
    }
}
