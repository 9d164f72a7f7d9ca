/*
 * Asks the user to confirm deleting a given number of files and routes the two buttons to
 * listeners supplied by the caller. Cancel notifies its listener and then closes the dialog.
 * Delete only notifies, so the listener decides when to close, and it may call showProgress first
 * to put up a loading dialog. Dismissing this dialog also dismisses that loading dialog if one was
 * created.
 */
package app.cleaner;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

public final class DeleteConfirmDialog extends AlertDialog {
    public final Context context;
    public CancelListener cancelListener;
    public DeleteListener deleteListener;
    public int count;

    public AlertDialog progressDialog;

    public DeleteConfirmDialog(Context mContext, int count, CancelListener cancelOnclickListener, DeleteListener deleteOnclickListener) {
        super(mContext);
        this.context = mContext;
        this.count = count;
        cancelListener = cancelOnclickListener;
        deleteListener = deleteOnclickListener;
    }

    public final CancelListener getCancelListener() {
        return cancelListener;
    }

    public final DeleteListener getDeleteListener() {
        return deleteListener;
    }

    /**
     * The loading dialog is kept so dismiss can close it together with this one. Calling this
     * again replaces the stored reference.
     */
    public final void showProgress() {
        progressDialog = DialogFactory.createLoadingDialog(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.space_file_common_delete_dialog);

        ((AppCompatTextView) findViewById(R.id.space_file_delete_title)).setText("确认删除" + count + "个文件");
        ((AppCompatButton) findViewById(R.id.space_file_delete_btn)).setOnClickListener((View v) -> {
            // The dialog stays open here, and the delete listener is responsible for dismissing
            // it.
            getDeleteListener().onConfirm(this);
        });
        ((AppCompatButton) findViewById(R.id.space_file_cancel_btn)).setOnClickListener((View v) -> {
            getCancelListener().onCancel(this);
            this.dismiss();
        });
    }

    @Override
    public void dismiss() {
        // progressDialog stays null until showProgress runs, so it is checked first.
        super.dismiss();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public interface DeleteListener {
        void onConfirm(DeleteConfirmDialog deleteConfirmDialog);
    }

    public interface CancelListener {
        void onCancel(DeleteConfirmDialog deleteConfirmDialog);
    }
}
