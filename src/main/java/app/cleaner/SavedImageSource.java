/*
 * Supplies the base image detail fragment with saved picture paths from the scanner and a two-line
 * warning title for its header.
 */
package app.cleaner;

import java.util.List;

/**
 * 使用微信时保存的图片
 */
public final class SavedImageSource extends BaseImageDetailFragment {


    @Override
    public List<String> getPaths() {
        return WeChatFileScanner.getPictures();
    }

    @Override
    public String getTitle() {
        return "使用微信时保存的图片，删除后将无法查看，\n请谨慎清理";
    }
}
