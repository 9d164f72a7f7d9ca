package app.cleaner;

/**
 * <p>描述：可以展示广告的坑位</p>
 */
public interface AdDisplayable {
}
