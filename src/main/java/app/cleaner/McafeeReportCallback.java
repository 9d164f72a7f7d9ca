/*
 * Handles the outcome of a Mcafee report upload, keeping the report listener and payload given at
 * construction. A failure is logged with its code and message, and a success is logged when the
 * upload completes.
 */
package app.cleaner;

/**
 * 接收 Mcafee 上报结果的回调.
 */
public class McafeeReportCallback implements ScanCallback {
    public final ReportService.ReportListener callback;
    public final ReportPayload payload;

    public McafeeReportCallback(ReportService.ReportListener callback, ReportPayload payload) {
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public void onError(int code, String message) {
        Logger2.warn("upload mcafee code====%d,message====%s", code, message);
    }

    @Override
    public void onSuccess(Object response) {
        Logger2.warn("report mcafee successfully");
        ((ReportService.ReportListener) null).report(this.callback, this.payload);
    }
}
