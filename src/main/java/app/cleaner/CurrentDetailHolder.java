package app.cleaner;

public class CurrentDetailHolder {
    public static DuplicateGroup currentDetail;
    // set once files have been deleted from a similar group
    public static volatile boolean dirty = false;
    public CurrentDetailHolder() {
    }

    public static void setCurrentDetail(DuplicateGroup group) {
        currentDetail = group;
    }

    public static DuplicateGroup getCurrentDetail() {
        return currentDetail;
    }
}
