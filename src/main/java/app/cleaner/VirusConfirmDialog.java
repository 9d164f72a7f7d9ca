/*
 * Confirmation dialog with a content line, a clean button, a cancel button and a close icon, whose
 * texts are set once in the constructor. Clicks go to an optional ConfirmCallback: clean reports
 * onConfirm, cancel reports onCancel, and each of the three controls then dismisses, which in turn
 * reports onDismissed. The callback may be set after construction because every handler reads the
 * field at event time and skips it when null.
 */
package app.cleaner;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class VirusConfirmDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    public ConfirmCallback callback;
    public TextView cancelButton;
    public ImageView closeButton;
    public TextView cleanButton;
    public TextView contentText;
    public ImageView topImage;

    public VirusConfirmDialog(Context context, String infoText, String itemShowText, String extraText) {
        super(context, R.style.virus_dialog);
        setContentView(R.layout.virus_dialog_delete_view);
        // initViews must follow setContentView, as findViewById only finds views once the layout
        // is inflated; the three setters below rely on the fields it fills.
        initViews();
        setContentText(infoText);
        setCleanText(itemShowText);
        setCancelText(extraText);
    }

    public final void initViews() {
        this.contentText = (TextView) findViewById(R.id.tv_dialog_content);
        this.topImage = (ImageView) findViewById(R.id.img_dialog_top);
        this.closeButton = (ImageView) findViewById(R.id.btn_close);
        this.cleanButton = (TextView) findViewById(R.id.btn_dialog_clean);
        this.cancelButton = (TextView) findViewById(R.id.btn_cancel);
        this.closeButton.setOnClickListener(this);
        this.cleanButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        setOnDismissListener(this);
        setOnCancelListener(this);
    }

    public void setCallback(ConfirmCallback actionResult) {
        this.callback = actionResult;
    }

    /**
     * An empty or null text hides the view with GONE instead of showing a blank line, so the
     * dialog shrinks; a later non-empty text makes it visible again. The cancel and clean setters
     * follow the same rule.
     */
    public void setContentText(CharSequence text) {
        if (this.contentText == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            this.contentText.setVisibility(View.GONE);
            return;
        }
        this.contentText.setVisibility(View.VISIBLE);
        this.contentText.setText(text);
    }

    public void setCancelText(CharSequence text) {
        if (this.cancelButton == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            this.cancelButton.setVisibility(View.GONE);
            return;
        }
        this.cancelButton.setVisibility(View.VISIBLE);
        this.cancelButton.setText(text);
        if (this.cancelButton != null && !TextUtils.isEmpty(text)) {
            this.cancelButton.setText(text);
        }
    }

    public void setCleanText(CharSequence text) {
        if (this.cleanButton == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            this.cleanButton.setVisibility(View.GONE);
            return;
        }
        this.cleanButton.setVisibility(View.VISIBLE);
        this.cleanButton.setText(text);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Clean button: onConfirm runs before dismiss, so the callback sees onConfirm and then
        // onDismissed. The close icon only dismisses, giving onDismissed alone.
        if (viewId == R.id.btn_dialog_clean) {
            DialogActionCallback recycleCallback = this.callback;
            if (recycleCallback != null) {
                recycleCallback.onConfirm();
            }
            dismiss();
        } else if (viewId == R.id.btn_cancel) {
            DialogActionCallback recycleCallback2 = this.callback;
            if (recycleCallback2 != null) {
                recycleCallback2.onCancel();
            }
            dismiss();
        } else if (viewId == R.id.btn_close) {
            dismiss();
        }
    }

    public void onDismiss(DialogInterface dialog) {
        ConfirmCallback listener = this.callback;
        if (listener != null) {
            listener.onDismissed();
        }
    }

    /**
     * Fires on a back press or other cancel; Android then also dismisses the dialog, so onDismiss
     * runs too and the callback gets onDismissed twice for one cancel.
     */
    public void onCancel(DialogInterface dialog) {
        ConfirmCallback listener = this.callback;
        if (listener != null) {
            listener.onDismissed();
        }
    }

    /**
     * Adds a dismissal notice to the confirm and cancel events it inherits.
     */
    public interface ConfirmCallback extends DialogActionCallback {
        void onDismissed();
    }
}
