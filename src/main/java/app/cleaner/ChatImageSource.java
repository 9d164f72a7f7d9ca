package app.cleaner;

import java.util.List;

/**
 * Image source for the chat pictures tab (the same list the scan page sizes as chat images).
 */
public final class ChatImageSource extends BaseImageDetailFragment {
    @Override
    public String getTitle() {
        return "微信聊天中的图片，删除后将无法查看，\n请谨慎清理";
    }

    @Override
    public List<String> getPaths() {
        // The list is returned without a check, so a null list reaches the caller as it is.
        return WeChatFileScanner.getWeixinPngFiles();
    }
}
