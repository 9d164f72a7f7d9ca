/*
 * Gathers device attributes into static fields and writes them as key/value pairs into a
 * JSONStringer: build brand, model, SDK level, Android ID, locale language and country, and
 * network class. The build values are captured once in the static initializer. init refreshes the
 * locale and network fields on every call but fetches the Android ID only the first time.
 * fillParams calls init itself, so callers need only a writer that is positioned inside an object.
 */
package app.cleaner;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONStringer;

import java.util.Locale;

public class DeviceInfo2 {

    public static final int sdkVersion;
    public static final String model;
    public static final String brand;
    public static String fingerprint;
    public static String language;
    public static String country;
    public static String androidId;
    public static int networkType;

    /**
     * These are the JSON key names used by fillParams. They are public and non-final, so they can
     * be replaced before writing.
     */
    public static String sdkKey;
    public static String brandKey;
    public static String modelKey;
    public static String languageKey;
    public static String countryKey;
    public static String networkKey;
    public static String androidIdKey;

    static {
        sdkVersion = Build.VERSION.SDK_INT;
        brand = Build.BRAND;
        model = Build.MODEL;
        fingerprint = Build.FINGERPRINT;

        sdkKey = "AndroidSDK";
        brandKey = "Brand";
        modelKey = "Model";
        languageKey = "Language";
        countryKey = "Country";
        networkKey = "Network";
        androidIdKey = "AndroidID";
    }

    /**
     * Lower-cases the default locale's language code, so "EN" becomes "en". It falls back to
     * "unknown" if the code is null.
     */
    public static String getLanguage3() {
        String language = Locale.getDefault().getLanguage();
        if (language != null) {
            language = language.toLowerCase();
        } else {
            language = "unknown";
        }
        return language;
    }

    /**
     * Applies the same lower-casing and fallback to the locale's country code, so "US" becomes
     * "us".
     */
    public static String getCountry3() {
        String country = Locale.getDefault().getCountry();
        if (country != null) {
            country = country.toLowerCase();
        } else {
            country = "unknown";
        }
        return country;
    }

    /**
     * Substitutes "unknown" so that fillParams never writes a null ID.
     */
    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null)
            androidId = "unknown";
        return androidId;
    }

    public static void init(Context context) {
        language = getLanguage3();
        country = getCountry3();
        // The Android ID is cached after the first lookup, so later calls skip the settings query.
        if (androidId == null)
            androidId = getAndroidId(context);

        // Stores one of the codes from NetworkUtils2, such as 1 for Wi-Fi or 99 for no connection.
        networkType = NetworkUtils2.getNetworkClass(context);
    }

    /**
     * Writes seven key/value pairs. Only keys and values are emitted here, so the caller must open
     * and close the enclosing object.
     */
    public static void fillParams(Context context, JSONStringer writer) throws JSONException {
        init(context);

        writer.key(brandKey).value(brand);
        writer.key(modelKey).value(model);
        writer.key(sdkKey).value(sdkVersion);
        writer.key(androidIdKey).value(androidId);
        writer.key(languageKey).value(language);
        writer.key(countryKey).value(country);
        writer.key(networkKey).value(networkType);
    }
}
