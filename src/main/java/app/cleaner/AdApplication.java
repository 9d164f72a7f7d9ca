/*
 * Application subclass that initializes MMKV storage as soon as the base context is attached,
 * before onCreate runs.
 */
package app.cleaner;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

public class AdApplication extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MMKV.initialize(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
