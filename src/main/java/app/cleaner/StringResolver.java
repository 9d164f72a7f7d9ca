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

    // The names below are the forms callers use for the same two lookups: a plain string, and a
    // string filled in with format arguments (without arguments the text is returned unformatted).
    public static String getString(int i) {
        return getString2(i);
    }

    public static String getString(int i, Object... objArr) {
        return getFormattedString(i, objArr);
    }

    public static String resolve(int i) {
        return getString2(i);
    }

    public static String resolve(int i, Object... objArr) {
        return getFormattedString(i, objArr);
    }

    public static String resolveString(int i) {
        return getString2(i);
    }

    public static String format(int i, Object... objArr) {
        return getFormattedString(i, objArr);
    }

    public static String formatString(int i, Object... objArr) {
        return getFormattedString(i, objArr);
    }

    public static int resolveColor(int i) {
        return getColor(i);
    }
}
