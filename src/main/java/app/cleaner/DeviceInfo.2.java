package app.cleaner;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class DeviceInfo {

	public static final int sdkVersion = Build.VERSION.SDK_INT;

	public static String androidSdk = null;

	public static final String brand = Build.BRAND;

	public static final String model = Build.MODEL;

	public static String fingerPrint = Build.FINGERPRINT;

	public static String imei = null;

	public static String language = null;

	public static String country = null;

	public static int versionCode = 0;

	public static String versionCodeText = null;

	public static String versionName = null;

	public static int network;

	public static String networkText = null;

	public static String androidId = null;
	public static int engineVersion;
	public static String avengineName = null;

	public static String appName = null;

	public static String getLanguage4() {
		String lang = Locale.getDefault().getLanguage();
		if (lang != null) {
			return lang.toLowerCase();
		}
		return "unknown";
	}

	public static String getCountry4() {
		String country = Locale.getDefault().getCountry();
		if (country != null) {
			return country.toLowerCase();
		}
		return "unknown";
	}

	public static String getVersionName(Context context) {
		String name = "unknown";
		PackageInfo pkg = getPackageInfo2(context);
		if (pkg != null)
			name = pkg.versionName;
		return name;
	}

	public static int getVersionCode(Context context) {
		int code = 0;
		PackageInfo pkg = getPackageInfo2(context);
		if (pkg != null)
			code = pkg.versionCode;
		return code;
	}

	public static String getAppName(Context context) {
		try {
			PackageManager packageManager = context.getApplicationContext().getPackageManager();
			return  (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(context.getPackageName(), 0));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static PackageInfo getPackageInfo2(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String getAndroidId(Context context) {
		String androidId = Settings.Secure
				.getString(context.getContentResolver(),
						Settings.Secure.ANDROID_ID);
		if (androidId == null) {
			androidId = "unknown";
		}
		return androidId;
	}

	public static String getImei(Context context) {
		return "deny";
	}

	public static void fillFields(Context context) {
			if (avengineName == null) {
				avengineName = "McAfee";
			}
		if (imei == null) {
			imei = getImei(context);
		}
		if (language == null) {
			language = getLanguage4();
		}
		if (country == null) {
			country = getCountry4();
		}
		if (versionCode == 0) {
			versionCode = getVersionCode(context);
		}
		if (versionName == null) {
			versionName = getVersionName(context);
		}
		if (androidId == null) {
			androidId = getAndroidId(context);
		}
		network = NetworkUtils2.getNetworkClass(context);
		if (networkText == null)
			networkText = String.valueOf(network);
		if (androidSdk == null)
			androidSdk = String.valueOf(sdkVersion);
		if (versionCodeText == null)
			versionCodeText = String.valueOf(versionCode);
		if (appName == null) {
			appName = getAppName(context);
		}

		Logger2.debug(" print %s", toLogString());
	}

	public static Map<String, String> toMap(Context context) {
		fillFields(context);

		Map<String, String> ret = new LinkedHashMap<>();

		ret.put("brand", brand);
		ret.put("model", model);
		ret.put("androidSdk", androidSdk);
		ret.put("fingerPrint", fingerPrint);
		ret.put("imei", imei);
		ret.put("androidId", androidId);
		ret.put("language", language);
		ret.put("country", country);
		ret.put("versionCode", versionCodeText);
		ret.put("versionName", versionName);
		ret.put("network", networkText);
		ret.put("avengineName", avengineName);
		ret.put("appName", appName);

		return ret;
	}

	public static String toLogString() {
		StringBuilder sb = new StringBuilder(512);
		sb.append("sdk:").append(sdkVersion).append("|");
		sb.append("imei:").append(imei).append("|");
		sb.append("brand:").append(brand).append("|");
		sb.append("model:").append(model).append("|");
		sb.append("lang:").append(language).append("|");
		sb.append("country:").append(country).append("|");
		sb.append("version code:").append(versionCode).append("|");
		sb.append("version name:").append(versionName).append("|");
		sb.append("network:").append(network).append("|");
		sb.append("androidId:").append(androidId).append("|");
		sb.append("fingerPrint:").append(fingerPrint);
		return sb.toString();
	}

}
