/*
 * Reads and clears the system clipboard through the application context from AppContext2. Both
 * methods lock the class, so a read and a clear never overlap, and both catch every exception
 * instead of throwing.
 */
package app.cleaner;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;

public class ClipboardUtil {
    public static synchronized void clearClipboard() {
        ClipboardManager manager = (ClipboardManager) AppContext2.getContext()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            try {
                ClipData clip = manager.getPrimaryClip();
                // The current clip is written back first, then replaced by an empty plain-text
                // clip; any exception is printed and ignored.
                manager.setPrimaryClip(clip);
                manager.setPrimaryClip(ClipData.newPlainText("", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static synchronized String getClipboardText() {
        String result = "";
        // Returns the first item's text, or an empty string when there is no clipboard service, no
        // clip, no items, empty text, or an exception.
        try {
            ClipboardManager manager = (ClipboardManager) AppContext2.getContext()
                    .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            if (manager != null) {
                ClipData clipData = manager.getPrimaryClip();
                if (manager.hasPrimaryClip() && clipData != null && clipData
                        .getItemCount() > 0) {
                    String text = String.valueOf(manager.getPrimaryClip().
                            getItemAt(0).getText());
                    if (!TextUtils.isEmpty(text)) {
                        return text;
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return "";
        }
    }
}
