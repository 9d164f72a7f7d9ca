package app.cleaner;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Video source for the videos taken while using WeChat (the scan page's captured videos).
 */
public final class CapturedVideoSource extends CleanFileView {
    @Override
    public List<String> getPaths() {
        List<String> it = WeChatFileScanner.getWeixinVideos();
        Intrinsics.checkNotNullExpressionValue(it, "captureVideo()");
        return it;
    }

    @Override
    public String getTitle() {
        return "使用微信时拍摄的视频，删除后将无法查看，\n请谨慎清理";
    }
}
