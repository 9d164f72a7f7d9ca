/*
 * Shows toasts through a hook that swaps the Handler inside the platform Toast's private mTN
 * object for a wrapper that catches WindowManager.BadTokenException. The two reflected fields are
 * looked up once in the static initializer. showToast builds the toast, hooks it and then shows
 * it. If the lookups failed, the fields stay null, hookToast catches the resulting exception, and
 * the toast is shown without the wrapper.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHelper {

    /**
     * Reflected private fields shared by every hook. They stay null when the static lookup throws.
     */
    public static Field toastTnField;
    public static Field handlerField;

    static {
        try {
            toastTnField = Toast.class.getDeclaredField("mTN");
            toastTnField.setAccessible(true);

            // mHandler is looked up on the runtime type of mTN, so this depends on the platform's
            // internal field names.
            handlerField = toastTnField.getType().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ShowToast")
    public static void showToast(Context context, CharSequence text, int duration) {
        showToast(context, text, duration, null);
    }

    @SuppressLint("ShowToast")
    public static void showToast(Context context, CharSequence text, int duration, ToastErrorListener listener) {
        Toast toast = Toast.makeText(context.getApplicationContext(), text, duration);
        // The toast is hooked before show, so the wrapper is already in place when the toast's
        // messages are handled.
        hookToast(toast, listener);
        toast.setDuration(duration);
        toast.setText(text);
        toast.show();
    }

    public static void hookToast(Toast toast, ToastErrorListener listener) {
        try {
            Object tn = toastTnField.get(toast);
            Handler originalHandler = (Handler) handlerField.get(tn);
            // The wrapper keeps the original handler, so the toast still behaves as before apart
            // from the caught exception.
            handlerField.set(tn, new SafeToastHandler(toast, originalHandler, listener));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * {@link android.view.WindowManager.BadTokenException}异常捕获
     *
     */
    private static class SafeToastHandler extends Handler {
        public ToastErrorListener callback;
        public Toast toast;
        public Handler originalHandler;

        public SafeToastHandler(Toast toast, Handler handler, ToastErrorListener listener) {
            this.toast = toast;
            originalHandler = handler;
            callback = listener;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // Handler.dispatchMessage runs posted callbacks directly and routes other messages
                // to handleMessage below. A BadTokenException from either path is printed and
                // passed to the listener, if there is one, instead of propagating.
                super.dispatchMessage(msg);
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();

                if (callback != null) {
                    callback.onBadToken(toast);
                }
            }
        }

        @Override
        public void handleMessage(Message msg) {
            originalHandler.handleMessage(msg);
        }
    }
}
