/*
 * Forwards a tap on one row of the uninstall list to the adapter's item-click callback, passing
 * the row position and that app's package name, both fixed when the listener is built.
 */
package app.cleaner;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AppClickListener implements View.OnClickListener {
	public final AppUninstallAdapter adapter;

    public final int position;

	public final UninstallAppInfo appInfo;

	public AppClickListener(AppUninstallAdapter adapter, int i, UninstallAppInfo appInfo) {
		this.adapter = adapter;
		this.position = i;
        this.appInfo = appInfo;
	}

	@Override
	public void onClick(View view) {
		// If the adapter has no callback yet, a Kotlin UninitializedPropertyAccessException is
		// thrown, so the adapter must receive its callback before any row can be tapped.
		if (adapter.getClickCallback() == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mClickCallback");
			throw null;
		}
		AppUninstallAdapter.ItemClickCallback callback = adapter.getClickCallback();
		if (callback == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mClickCallback");
			throw null;
		}
		// The package name may be null if the UninstallAppInfo was never filled in; it is passed through
		// unchanged.
		callback.onItemClick(position, appInfo.packageName);
	}
}
