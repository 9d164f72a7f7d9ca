/*
 * Reads and clears the primary clipboard through the app-wide context and swallows any failure.
 * Both methods are static synchronized, so they share the class lock and never run at the same
 * time.
 */
package app.cleaner;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipboardHelper {

    /**
     * 清空剪切板
     */
    public static synchronized void clearClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) AppContext2.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            try {
                // The current clip is written back first, and then an empty plain-text clip
                // replaces it. Any exception in these steps is only printed.
                ClipData currentData = clipboardManager.getPrimaryClip();
                clipboardManager.setPrimaryClip(currentData);
                ClipData clip = ClipData.newPlainText("", "");
                clipboardManager.setPrimaryClip(clip);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 获取系统剪切板文本内容
     */
    public static synchronized String getClipboardText() {
        // The result stays "" when the service, the clip or its items are missing, or when any
        // call throws.
        String clipBoardText = "";
        try {
            ClipboardManager manager = (ClipboardManager) AppContext2.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (manager != null) {
                ClipData data = manager.getPrimaryClip();
                if (manager.hasPrimaryClip() && data != null && data.getItemCount() > 0) {
                    // Only the first item is read. String.valueOf turns an item with no text into
                    // the text "null", which TextUtils.isEmpty does not treat as empty.
                    clipBoardText = String.valueOf(manager.getPrimaryClip().getItemAt(0).getText());
                    if (TextUtils.isEmpty(clipBoardText)) {
                        clipBoardText = "";
                    }
                }

            }
        } catch (Exception e) {

        }
        return clipBoardText;
    }
}
