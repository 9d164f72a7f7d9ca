package app.cleaner;

import android.content.Context;

/**
 * Three init overloads that differ only by argument, plus release.
 */
public interface ActionCallback {
    void init();

    void init(Context context);

    void init(String para);

    void release();
}
