package app.cleaner;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public class SpanHelper {

    /**
     * The name most callers use for colorize.
     */
    public static SpannableString highlight(String str, String regex, int color) {
        return colorize(str, regex, color);
    }

    public static SpannableString colorize(String str, String regex, int color) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        SpannableString spanString = new SpannableString(str);
        // regex is a literal substring and only its first match is colored. If it is absent,
        // the string is returned without a span.
        int begin = str.indexOf(regex);
        if (begin < 0) {
            return spanString;
        }
        spanString.setSpan(colorSpan, begin, begin + regex.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spanString;
    }
}
