package app.cleaner;

import android.content.Context;

/**
 * Resolves resources through the context from AppContextProvider, so no Activity is needed.
 */
public class StringResolver {
    public static String getString2(int i) {
        return AppContextProvider.getContext().getString(i);
    }

    public static int getColor(int i) {
        return ColorResolver.getColor(AppContextProvider.getContext(), i);
    }

    public static String getFormattedString(int i, Object... objArr) {
        Context context = AppContextProvider.getContext();
        return context.getString(i, objArr);
    }
}
