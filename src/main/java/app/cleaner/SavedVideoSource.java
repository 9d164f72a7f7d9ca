/*
 * Feeds a CleanFileView screen with the saved-video paths from WeChatFileScanner and a title
 * warning that deleted videos can no longer be viewed.
 */
package app.cleaner;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SavedVideoSource extends CleanFileView {
    @Override
    public List<String> getPaths() {
        List<String> it = WeChatFileScanner.getSavedVideos();
        // Throws at once if the scanner returns null, so callers always get a list.
        Intrinsics.checkNotNullExpressionValue(it, "savedVideo()");
        return it;
    }

    @Override
    public String getTitle() {
        return "使用微信时保存的视频，删除后将无法查看，\n请谨慎清理";
    }
}
