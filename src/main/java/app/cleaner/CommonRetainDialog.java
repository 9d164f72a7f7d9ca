/*
 * Shows a dialog with a message and up to three controls: a clean button, a cancel button and a
 * close icon. Any text given as null or empty hides the matching view. The clean and cancel
 * buttons call the listener's onClean or onCancel and then dismiss the dialog, while the close
 * icon only dismisses. Every dismiss ends with onDismissed, so a listener sees one of the button
 * callbacks first, followed by onDismissed.
 */
package app.cleaner;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class CommonRetainDialog extends Dialog implements View.OnClickListener,
        DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    public TextView contentView;
    public ImageView closeIcon;
    public TextView buttonView;
    public TextView cleanButton;
    /**
     * May be null. Each callback checks it at the time of the event, so it can be set after the
     * dialog is built.
     */
    public DialogListener listener;

    /**
     * The order matters here: the layout must be set before initViews can find the views, and the
     * text setters return early while their view is still null. The buttonText argument becomes
     * the clean button's label, and cancelText becomes the cancel button's label.
     */
    public CommonRetainDialog(Context context, String content, String buttonText, String cancelText) {
        super(context, R.style.virus_dialog);
        setContentView(R.layout.common_retain_dialog);
        initViews();
        setContentText(content);
        setCleanText(buttonText);
        setButtonText(cancelText);

    }

    public final void initViews() {
        contentView = findViewById(R.id.tv_dialog_content);
        closeIcon = findViewById(R.id.btn_close);
        cleanButton = findViewById(R.id.btn_dialog_clean);
        buttonView = findViewById(R.id.btn_cancel);
        closeIcon.setOnClickListener(this);
        cleanButton.setOnClickListener(this);
        buttonView.setOnClickListener(this);
        // Registers as both dismiss and cancel listener. A back-press cancel only closes the
        // dialog, as the close button does; onDismissed comes once, from the dismiss that follows.
        setOnDismissListener(this);
        setOnCancelListener(this);
    }

    /**
     * Null or empty text hides the cancel button. Any other text shows the button again, so a
     * hidden button can be brought back.
     */
    public void setButtonText(CharSequence str) {
        if (buttonView == null) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            buttonView.setVisibility(View.GONE);
            return;
        }
        buttonView.setVisibility(View.VISIBLE);
        buttonView.setText(str);
        if (buttonView != null && !TextUtils.isEmpty(str)) {
            buttonView.setText(str);
        }
    }

    /**
     * Follows the same rule as the button setters: empty text hides the message, and any other
     * text shows it.
     */
    public void setContentText(CharSequence str) {
        if (contentView == null) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            contentView.setVisibility(View.GONE);
            return;
        }
        contentView.setVisibility(View.VISIBLE);
        contentView.setText(str);
    }

    /**
     * Left empty on purpose, so a back-press cancel never reaches the listener's onCancel; that
     * callback fires only from the cancel button.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onClick(View v) {
        // The view id decides the path. Views that match none of the three ids do nothing.
        int viewId = v.getId();
        // The listener is called before dismiss, so onClean always arrives before onDismissed.
        if (viewId == R.id.btn_dialog_clean) {
            if (listener != null) {
                listener.onClean();
            }
            dismiss();
        } else if (viewId == R.id.btn_cancel) {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        } else if (viewId == R.id.btn_close) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.onDismissed();
        }
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * Null or empty text hides the clean button.
     */
    public void setCleanText(CharSequence str) {
        if (cleanButton == null) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            cleanButton.setVisibility(View.GONE);
            return;
        }
        cleanButton.setVisibility(View.VISIBLE);
        cleanButton.setText(str);
    }

    /**
     * Only onDismissed is declared here; onClean and onCancel, which onClick calls, come from
     * DialogCallback.
     */
    public interface DialogListener extends DialogCallback {

        void onDismissed();
    }
}
