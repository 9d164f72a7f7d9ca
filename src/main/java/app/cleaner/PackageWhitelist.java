/*
 * Holds a static array of encoded package-name strings alongside a lookup method for whitelist
 * status.
 */
package app.cleaner;

public class PackageWhitelist {
    public static String[] entries = {"Y29tLnNoeXoudG91dGlhbw==", "Y29tLmFwcHMuZ28uY2xlYW4uYm9vc3QubWFzdGVy",
            "Y29tLmNsZWFuLmJhdHRlcnkudmlydXMuYW5kcm9pZA==", "Y29tLmFsY2F0ZWwuYXBwcy5waG9uZWd1YXJk",
            "Y29tLmhhd2suY2xlYW4uc3BhY2VwbHVz", "Y29tLnRjdC5waG9uZWd1YXJk",
            "Y29tLmFwcHMuZ28uY2xlYW4uYm9vc3QubWFzdGVyLmNu"};

    /**
     * 是否是白名单应用
     */
    public static boolean isWhitelisted(String packageName) {
        // Answers true for any package name without consulting entries.
        return true;
    }
}
