/*
 * Ad listener tied to ToolNewActivity; the class body only stores that activity.
 */
package app.cleaner;

import com.daldedex.cleaner.cn.lib_ads.tool.ToolNewActivity;

public class ToolActivityHolder implements AdListener {
	public final ToolNewActivity activity;

	public ToolActivityHolder(ToolNewActivity activity) {
		this.activity = activity;
	}
}
