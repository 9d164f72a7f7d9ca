/*
 * Task that deletes every path in the given list through the scanner, then asks the voice detail
 * fragment to reload so its list shows only what remains.
 */
package app.cleaner;

import java.util.ArrayList;

/**
 * 删除选中的文件
 */
public final class DeleteCheckedFilesTask extends TaskExecutor.BackgroundTask<Object> {

    public final ArrayList<String> paths;
    public final WxCleanVoiceDetailFragment fragment;

    public DeleteCheckedFilesTask(ArrayList<String> paths, WxCleanVoiceDetailFragment fragment) {
        this.paths = paths;
        this.fragment = fragment;
    }

    @Override
    public Object doInBackground() {
        for (String path : paths) {
            WeChatFileScanner.delete(path);
        }
        return null;
    }

    @Override
    public void onSuccess(Object data) {
        fragment.reload();
    }
}
