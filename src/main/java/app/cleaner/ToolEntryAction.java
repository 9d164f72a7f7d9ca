package app.cleaner;

import android.content.Context;

/**
 * A tools-tab action in the words some of them use: open(path) once the permission is granted,
 * openFrom(context) when it is already held, prepare() when it is refused, release() when it is
 * refused for good. It is an ActionCallback, so PermissionHelper runs it like the others.
 */
public interface ToolEntryAction extends ActionCallback {
    void open(String path);

    void openFrom(Context context);

    void prepare();

    void release();

    @Override
    default void onMessage(String permission) {
        // The permission name is what arrives as the path argument of open.
        open(permission);
    }

    @Override
    default void onStart(Context context) {
        // An implementer that overrides onStart(Context) itself skips openFrom.
        openFrom(context);
    }

    @Override
    default void onStart() {
        prepare();
    }

    @Override
    default void onStop() {
        release();
    }
}
