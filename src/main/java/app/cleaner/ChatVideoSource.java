package app.cleaner;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Video source for the chat videos tab (the same list the scan page sizes as chat videos).
 */
public final class ChatVideoSource extends CleanFileView {
    @Override
    public List<String> getPaths() {
        List<String> it = WeChatFileScanner.getChatVideos();
        Intrinsics.checkNotNullExpressionValue(it, "chatVideo()");
        return it;
    }

    @Override
    public String getTitle() {
        return "微信聊天中的视频，删除后将无法查看，\n请谨慎清理";
    }
}
