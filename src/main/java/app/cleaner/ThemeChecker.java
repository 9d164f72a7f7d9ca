package app.cleaner;

import android.content.res.Configuration;

/**
 * Tells whether the system shows the dark (night) theme.
 */
public final class ThemeChecker {

    private ThemeChecker() {
    }

    public static boolean isDark() {
        int uiMode = AppContextProvider.getContext().getResources().getConfiguration().uiMode;
        // Masked because uiMode also holds the UI mode type bits.
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
