/*
 * Opens a file in another app by building a VIEW intent and starting it from the given context.
 * Documents use FileIntents builders chosen by file extension. Video and audio get a generic
 * intent with a wildcard MIME type. openFile catches failures, logs them and shows a toast, while
 * the two media methods only log.
 */
package app.cleaner;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.File;

public class FileOpener {
    public static void openFile(Context context, String path) {
        Intent intent = null;
        // Takes the text after the last dot. With no dot, lastIndexOf returns -1, so the whole
        // path is used, e.g. "notes" stays "notes" and matches nothing. Matching is
        // case-sensitive, and upper case is accepted only for PDF and PPT.
        String ext = path.substring(path.lastIndexOf(".") + 1);
        try {
            if (TextUtils.equals("doc", ext) || TextUtils.equals("docx", ext)) {
                intent = FileIntents.docIntent(context, path);
            } else if (TextUtils.equals("xls", ext) || TextUtils.equals("xlsx", ext)) {
                intent = FileIntents.excelIntent(context, path);
            } else if (TextUtils.equals("zip", ext) || TextUtils.equals("rar", ext)) {
                intent = FileIntents.zipIntent(context, path);
            } else if (TextUtils.equals("pdf", ext) || TextUtils.equals("PDF", ext)) {
                intent = FileIntents.pdfIntent(context, path);
            } else if (TextUtils.equals("ppt", ext) || TextUtils.equals("PPT", ext)) {
                intent = FileIntents.pptIntent(context, path);
            } else if (TextUtils.equals("txt", ext) || TextUtils.equals("text", ext) || TextUtils.equals("bat", ext)) {
                intent = FileIntents.textIntent(context, path, false);
            } else {
                // Unknown extensions return without starting anything and without a toast.
                return;
            }

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showToast(AppContextProvider.getContext(), "没有打开相关应用的软件...", 0);
        }
    }

    public static void openVideo(Context context, String path) {
        try {
            File file = new File(path);
            Intent intent = new Intent("android.intent.action.VIEW");
            AppContextProvider.fillFileIntent(intent, file, "video/*");
            // FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openAudio(Context context, String path) {
        try {
            File file = new File(path);
            Intent intent = new Intent("android.intent.action.VIEW");
            AppContextProvider.fillFileIntent(intent, file, "audio/*");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
