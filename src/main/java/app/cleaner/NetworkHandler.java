/*
 * Runs on the receiver's worker looper. Every message, whatever its what value, leads to one
 * activation request.
 */
package app.cleaner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 网络事件 Handler
 * <p>
 * 在工作线程处理网络状态变化事件，
 * 触发激活请求。
 */
public class NetworkHandler extends Handler {

    public final NetworkChangeReceiver receiver;

    public NetworkHandler(NetworkChangeReceiver receiver, Looper looper) {
        super(looper);
        this.receiver = receiver;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 触发激活请求
        SdkContext.requestActivation();
    }
}
