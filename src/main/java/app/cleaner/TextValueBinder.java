package app.cleaner;

import android.util.Pair;
import android.widget.TextView;

/**
 * Shows a byte size split over two views: the number in one, the unit (B, KB, MB...) in the other.
 */
public final class TextValueBinder {

    public static void bindValueAndUnit(TextView valueView, TextView unitView, long size) {
        Pair<Float, String> pair = AppContext2.formatSizePair(size, true);
        bind(valueView, unitView, formatValue(pair.first), pair.second);
    }

    /**
     * As above, with the number cut to at most maxChars characters (e.g. 1023.5 with 5 gives 1023).
     */
    public static void bindValueAndUnit(TextView valueView, TextView unitView, long size, long maxChars) {
        Pair<Float, String> pair = AppContext2.formatSizePair(size, true);
        String value = formatValue(pair.first);
        if (value.length() > maxChars) {
            // Cut, not rounded: 1023.9 with 4 shows 1023.
            value = value.substring(0, (int) maxChars);
            // A cut that ends on the point drops it, so 12.75 with 3 shows 12.
            if (value.endsWith(".")) {
                value = value.substring(0, value.length() - 1);
            }
        }
        bind(valueView, unitView, value, pair.second);
    }

    public static void bindValueAndUnitLimited(TextView valueView, TextView unitView, long size, long maxChars) {
        bindValueAndUnit(valueView, unitView, size, maxChars);
    }

    private static String formatValue(float value) {
        // Whole numbers print without ".0", e.g. 12.0 gives 12 while 12.5 stays 12.5.
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static void bind(TextView valueView, TextView unitView, String value, String unit) {
        // Either view may be null; the other is still set.
        if (valueView != null) {
            valueView.setText(value);
        }
        if (unitView != null) {
            unitView.setText(unit);
        }
    }
}
