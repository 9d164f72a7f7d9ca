/*
 * Builds and shows two custom-layout alert dialogs, a delete confirmation and a permission prompt,
 * and returns the AlertDialog each one created. Both expect a Context that is an Activity. Both
 * return early with an unshown dialog when that activity is finishing; otherwise they show the
 * dialog, replace its window content with a layout and wire the buttons. Every button dismisses
 * the dialog first and then calls the caller's listener, which may be null.
 */
package app.cleaner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class DialogHelper {

    /**
     * count is only placed into the prompt text and is not range-checked, so 0 or a negative
     * number is shown as given.
     */
    public static AlertDialog showDeleteConfirmDialog(final Context context, int count, final View.OnClickListener onOk, final View.OnClickListener onCancle) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // The cast means a non-Activity context fails here. For a finishing activity the dialog
        // comes back without show(), so callers cannot assume the returned dialog is visible.
        if (((Activity) context).isFinishing()) {
            return dialog;
        }
        // show() must come before setContentView, because AlertDialog installs its own content
        // when first shown and would replace a layout set earlier.
        dialog.show();
        Window win = dialog.getWindow();
        win.setContentView(R.layout.alite_redp_send_dialog);
        android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Only this dialog pins its window to the bottom edge; the permission dialog keeps the
        // default placement.
        params.gravity = Gravity.BOTTOM;
        win.setAttributes(params);
        // With a transparent window background, the layout's own background is the only visible
        // frame.
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ((TextView) win.findViewById(R.id.content)).setText("永久从设备中删除这些文件，删除后将不可恢复。");
        ((TextView) win.findViewById(R.id.tipTxt)).setText("确定删除这" + count + "个文件？");
        ((TextView) win.findViewById(R.id.btnOk)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (onOk != null) {
                    onOk.onClick(v);
                }
            }
        });
        ((TextView) win.findViewById(R.id.btnCancle)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (onCancle != null) {
                    onCancle.onClick(v);
                }
            }
        });
        return dialog;
    }

    public static AlertDialog showPermissionDialog(final Context context, final View.OnClickListener onOk, final View.OnClickListener onCancel) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        if (((Activity) context).isFinishing()) {
            return dialog;
        }
        dialog.setCanceledOnTouchOutside(false); // 点击屏幕时不消失
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Key code 4 is KeyEvent.KEYCODE_BACK, and the repeat check ignores auto-repeat
                // events while Back is held. Back both closes the dialog and finishes the host
                // activity, so leaving by Back exits the whole screen.
                if (keyCode == 4 && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                    ((Activity) context).finish();
                }
                // Returning false leaves the event unconsumed, so the dialog's default key
                // handling still runs.
                return false;
            }
        });
        dialog.show();
        Window win = dialog.getWindow();
        // The message view is filled from a string resource passed through Html.fromHtml, so
        // markup in that resource renders as styled text.
        win.setContentView(R.layout.cq);
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) win.findViewById(R.id.content)).setText(Html.fromHtml(StringResolver.resolve(R.string.wx_clean_android_data_permission)));

        win.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (onOk != null) {
                    onOk.onClick(v);
                }
            }
        });
        win.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (onCancel != null) {
                    onCancel.onClick(v);
                }
            }
        });
        return dialog;
    }
}
