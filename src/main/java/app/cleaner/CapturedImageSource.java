/*
 * Supplies the image-detail screen with a warning caption and the camera pictures that
 * WeChatFileScanner returns.
 */
package app.cleaner;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CapturedImageSource extends BaseImageDetailFragment {
    @Override
    public String getTitle(){
        return "使用微信时拍摄的图片，删除后将无法查看，\n请谨慎清理";
    }

    @Override
    public List<String> getPaths() {
        List<String> files = WeChatFileScanner.getCameraPictures();
        // Throws at once if the scanner returns null instead of a list.
        Intrinsics.checkNotNullExpressionValue(files, "captureImage()");
        return files;
    }
}
