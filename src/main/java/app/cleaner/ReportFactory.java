/*
 * Copies entries of a string map into report objects, with each factory reading its own fixed
 * keys. buildInfoMap supplies such a map from DeviceInfo.toMap.
 */
package app.cleaner;

import android.content.Context;

import java.util.Map;

public class ReportFactory {

	public static Map buildInfoMap(Context context) {
		return DeviceInfo.toMap(context);
	}

	public static AppInfo toEngineInfo(Map<String, String> paramsMap) {
		AppInfo info = new AppInfo();
		info.packageName = paramsMap.get("avengineName");
		return info;
	}

	public static ReportDeviceInfo toDeviceReport(Map<String, String> paramsMap) {
		ReportDeviceInfo deviceReport = new ReportDeviceInfo();
		deviceReport.brand = paramsMap.get("brand");
		deviceReport.model = paramsMap.get("model");
		if (paramsMap.get("androidSdk") != null) {
			// Numeric fields are parsed only when their key is present. A value that is present
			// but not numeric throws NumberFormatException to the caller.
			deviceReport.osType = Integer.parseInt(paramsMap.get("androidSdk"));
		}
		deviceReport.osVersion = paramsMap.get("imei");
		deviceReport.appId = paramsMap.get("androidId");
		deviceReport.language = paramsMap.get("language");
		deviceReport.appName = paramsMap.get("country");
		if (paramsMap.get("network") != null) {
			deviceReport.deviceType = Integer.parseInt(paramsMap.get("network"));
		}
		return deviceReport;
	}

	public static ReportData toAppInfo(Map<String, String> paramsMap) {
		ReportData reportData = new ReportData();
		// Needs ScanManager3's singleton to already hold a context, because the token is that
		// context's package name.
		reportData.token = ScanManager3.getInstance().getContext().getPackageName();
		if (paramsMap.get("versionCode") != null) {
			reportData.count = Integer.parseInt(paramsMap.get("versionCode"));
		}
		reportData.version = "";
		reportData.hash = paramsMap.get("versionName");
		return reportData;
	}

	public static ScanResult defaultScanInfo() {
		// Fixed values that do not depend on any device or map input.
		ScanResult defaultScanInfo = new ScanResult();
		defaultScanInfo.name = "Clean";
		defaultScanInfo.size = 1;
		defaultScanInfo.md5 =  "1.0";
		defaultScanInfo.path = "";
		return defaultScanInfo;
	}

}
