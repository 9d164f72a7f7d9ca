/*
 * Gives static access to the process's Application, found by reflection on the framework's
 * ActivityThread, and fills an Intent so another app can open a file by URI. getApplication caches
 * its result in a static field, and getContext simply returns it. fillFileIntent uses that context
 * to resolve a FileProvider content URI on API 24 and up, and a plain file URI below that.
 */
package app.cleaner;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AppContextProvider {

    /**
     * Null until a lookup succeeds; since it is public, a value assigned elsewhere is returned
     * with no reflection at all.
     */
    public static Application application;

    public static Application getApplication() {
        // Any reflection failure prints the trace and returns null without caching, and a null
        // result from currentApplication is stored as null, so in both cases the next call tries
        // again.
        if (application == null) {
            synchronized (Application.class) {
                if (application == null) {
                    try {
                        Method method = Class.forName("android.app.ActivityThread")
                                .getDeclaredMethod("currentApplication");
                        application = (Application) method.invoke(null);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                        return null;
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                        return null;
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        return null;
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                        return null;
                    } catch (SecurityException e) {
                        e.printStackTrace();
                        return null;
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            }
        }
        return application;
    }

    public static Context getContext(){
        return getApplication();
    }

    public static void fillFileIntent(Intent intent, File file, String type) {
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                // setFlags replaces any flags the intent already had with only the read grant,
                // which lets the receiving app read the content URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri data = FileProvider.getUriForFile(AppContextProvider.getContext(), "com.lormeren.vjlvago.updatefileprovider", file);
                intent.setDataAndType(data, type);
                return;
            }
            intent.setDataAndType(Uri.fromFile(file), type);
            intent.addFlags(268435456);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
