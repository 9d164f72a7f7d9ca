/*
 * Builds and shows a loading dialog with a custom layout, pinned to the top of the screen on a
 * transparent background. The dialog is tied to an Activity that is finished when the user presses
 * back.
 */
package app.cleaner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

/**
 * 弹窗工厂
 */
public class DialogFactory {
    
    public static AlertDialog createLoadingDialog(Context context) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // The context must be an Activity or this cast throws. If the activity is already
        // finishing, the dialog is returned unshown and unconfigured.
        if (((Activity) context).isFinishing()) {
            return alertDialog;
        }
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener((dialog, keyCode, event) -> {
            // Only the first back event, not key repeats, dismisses the dialog and finishes the
            // activity. Returning false still lets the event pass on.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                alertDialog.dismiss();
                ((Activity) context).finish();
            }
            return false;
        });
        // The content view is set after show so that it replaces the layout the dialog installs
        // when it is first shown.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams attrs = alertDialog.getWindow().getAttributes();
        attrs.gravity = Gravity.TOP;
        window.setAttributes(attrs);
        window.setContentView(R.layout.dialog_space_delete_loading);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return alertDialog;
    }
}
