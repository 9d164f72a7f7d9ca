/*
 * Replaces the window service with a wrapper only on API 25 and only when it is requested from
 * within Toast's show path; every other request gets the original service back. The wrapper is
 * created on the first such request and cached, so later calls reuse the WindowManager it was
 * first given.
 */
package app.cleaner

import android.content.Context
import android.os.Build
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

object WindowManagerHelper {

    private var windowManager: WindowManager? = null

    // On API 25 a Toast may add its window after the token is gone; wrap the window manager it uses so that the BadTokenException is swallowed
    fun wrapService(name: String, service: Any?): Any? {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 && name == Context.WINDOW_SERVICE && isCalledFromToast()) {
            if (windowManager == null) {
                windowManager = SafeWindowManager(service as WindowManager)
            }
            return windowManager
        }
        return service
    }

    /**
     * Walks the current thread's stack for a Toast$TN.handleShow frame; any error while reading
     * the stack counts as false.
     */
    private fun isCalledFromToast(): Boolean {
        try {
            Thread.currentThread().stackTrace?.forEach {
                if (it.className == "android.widget.Toast\$TN" && it.methodName == "handleShow") {
                    return true
                }
            }
        } catch (t: Throwable) {
        }
        return false
    }

    /**
     * Every call is forwarded to the wrapped manager; only addView swallows BadTokenException, so
     * errors from the other calls still reach the caller.
     */
    private class SafeWindowManager(private val baseManager: WindowManager) : WindowManager {

        override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
            try {
                baseManager.addView(view, params)
            } catch (e: WindowManager.BadTokenException) {
            }
        }

        override fun getDefaultDisplay(): Display {
            return baseManager.defaultDisplay
        }

        override fun removeView(view: View?) {
            return baseManager.removeView(view)
        }

        override fun updateViewLayout(view: View?, params: ViewGroup.LayoutParams?) {
            return baseManager.updateViewLayout(view, params)
        }

        override fun removeViewImmediate(view: View?) {
            baseManager.removeViewImmediate(view)
        }

        override fun requestAppKeyboardShortcuts(receiver: WindowManager.KeyboardShortcutsReceiver, deviceId: Int) {
            baseManager.requestAppKeyboardShortcuts(receiver, deviceId)
        }

        override fun getCurrentImeTouchRegion(): android.graphics.Region {
            return baseManager.currentImeTouchRegion
        }
    }
}
