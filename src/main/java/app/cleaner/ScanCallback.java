/*
 * Callback for an asynchronous cloud call: one method receives the response object, the other an
 * error code and message.
 */
package app.cleaner;

public interface ScanCallback {

    /**
     * 调用成功返回
     */
    void onSuccess(Object response);


    /**
     * 调用失败，返回错误码
     */
    void onError(int errorCode, String error);

}
