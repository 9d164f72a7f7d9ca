/*
 * A plain mutable record for one app row in the uninstall list, holding its icon, names, version
 * and a selection flag.
 */
package app.cleaner;

import android.graphics.Bitmap;

public class UninstallAppInfo {
	public Bitmap icon;
	public String appName;
	public String packageName;
	public String versionName;
	public boolean selected;
}
