/*
 * Builds and shows a two-button prompt from a custom layout, placing the window at a chosen
 * gravity with a transparent background. Each button first dismisses the dialog, then calls the
 * matching DialogClickListener method.
 */
package app.cleaner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * File role: Shared helper for two-button prompt dialogs.
 */
public class JunkDialogUtils {

    /**
     * Shortcut that anchors the dialog at the bottom and makes it not cancelable by the back key.
     */
    public static AlertDialog showDialog(Context context, String string, String string1, String string2, String string3, DialogClickListener dialogClickListener, int color1, int color2) {
        return showDialogWithGravity(context, string, string1, string2, string3, dialogClickListener, color1, color2, Gravity.BOTTOM, false);

    }

    /**
     * The context must be an Activity because of the cast; if it is already finishing, the dialog
     * is returned without being shown or filled. Text order: string is the title, string1 the
     * body, string2 and color1 the confirm button, string3 and color2 the cancel button.
     */
    public static AlertDialog showDialogWithGravity(Context context, String string, String string1, String string2, String string3, DialogClickListener dialogClickListener, int color1, int color2, int gravity, boolean isCancelable) {
        AlertDialog create = new AlertDialog.Builder(context).create();
        Activity activityTemp = (Activity) context;
        if (activityTemp.isFinishing()) return create;

        // The layout is set after show() so it replaces the content the dialog installs when first
        // shown.
        create.show();
        create.setCancelable(isCancelable);
        create.setCanceledOnTouchOutside(false);
        Window window1 = create.getWindow();
        window1.setContentView(R.layout.alite_redp_send_dialog);
        WindowManager.LayoutParams attributes = create.getWindow().getAttributes();
        attributes.gravity = gravity;
        window1.setAttributes(attributes);
        window1.setBackgroundDrawable(new ColorDrawable(0));
        TextView textView = (TextView) window1.findViewById(R.id.btnOk);
        textView.setTextColor(color1);
        TextView textView2 = (TextView) window1.findViewById(R.id.btnCancle);
        textView2.setTextColor(color2);
        ((TextView) window1.findViewById(R.id.tipTxt)).setText(string);
        ((TextView) window1.findViewById(R.id.content)).setText(string1);
        textView.setText(string2);
        textView2.setText(string3);
        textView.setOnClickListener(v -> onConfirmClick(create, dialogClickListener, v));
        textView2.setOnClickListener(v -> onCancelClick(create, dialogClickListener, v));
        return create;
    }

    /**
     * Dismissing before the callback means the listener finds the dialog already closed, even if
     * it opens another one.
     */
    public static void onCancelClick(AlertDialog alertDialog, DialogClickListener cacheCleanDialogListener, View view) {
        alertDialog.dismiss();
        cacheCleanDialogListener.onCancel();
    }

    public static void onConfirmClick(AlertDialog alertDialog, DialogClickListener cacheCleanDialogListener, View view) {
        alertDialog.dismiss();
        cacheCleanDialogListener.onConfirm();
    }
}
