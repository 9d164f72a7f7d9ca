package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static app.cleaner.run.Wait.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldedex.cleaner.biz_filemanager.AppUninstallActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app uninstall page on a phone with two apps the user installed and one system app.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUninstallTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The application is cached in a static, which outlives one test (one process has one).
        AppContextProvider.application = app;
        // Two apps the user installed, with different install times so each row's text is
        // distinct.
        install("com.example.notes", "Notes", 0, 1_600_000_000_000L);
        install("com.example.game", "Game", 0, 1_700_000_000_000L);
        // FLAG_SYSTEM marks this one as a system app; the page must leave it out, so two rows are
        // expected.
        install("com.android.settings", "Settings", ApplicationInfo.FLAG_SYSTEM, 0L);
    }

    @Test
    public void installedAppsAreListedAndTheRemovedOneIsMarked() {
        ActivityNavigator.startActivity(app, new Bundle(), "/app/uninstall");
        Intent open = shadowOf(app).getNextStartedActivity();
        AppUninstallActivity page = Robolectric.buildActivity(AppUninstallActivity.class, open).setup().get();

        // The list is filled after setup returns, so wait until the adapter exists before reading
        // rows.
        waitFor(() -> AppUninstallActivity.getAdapter(page) != null);
        List<String> names = new ArrayList<>();
        for (UninstallAppInfo row : AppUninstallActivity.getAdapter(page).getDataSet()) {
            // The row's versionName holds the install-time text, not a version, and the assertions
            // match on that text.
            names.add(row.appName + " " + row.versionName);
        }
        assertEquals(2, names.size());
        assertTrue(names.toString(), names.contains("Notes 安装时间：" + TimeFormatter.format(1_600_000_000_000L)));
        assertTrue(names.toString(), names.contains("Game 安装时间：" + TimeFormatter.format(1_700_000_000_000L)));
        // The count header must agree with the number of rows, not with every installed package.
        assertEquals(app.getString(R.string.app_installed_count, 2), text(page, R.id.tv_app_install_count));

        // The user taps "uninstall" on the notes row; the system is asked to remove that package.
        int row = names.indexOf("Notes 安装时间：" + TimeFormatter.format(1_600_000_000_000L));
        // A RecyclerView creates no child views until it is measured and laid out. With 1080x1920
        // all rows fit and nothing is scrolled, so child index equals adapter position and
        // getChildAt(row) is that row.
        RecyclerView list = page.findViewById(R.id.rv_app_opt_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(row).findViewById(R.id.tv_app_uninstall).performClick();
        // Tapping uninstall removes nothing; it only starts the system delete request for the
        // package.
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertNotNull(ask);
        assertEquals(Intent.ACTION_DELETE, ask.getAction());
        assertEquals(Uri.parse("package:com.example.notes"), ask.getData());

        // The system removes it and tells the apps.
        shadowOf(app.getPackageManager()).deletePackage("com.example.notes");
        // Deleting from the package manager alone changes nothing on the page; the removal
        // broadcast is what it reacts to.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.notes")));
        // The receiver runs on the main looper, so it must be idled before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.app_installed_count, 1), text(page, R.id.tv_app_install_count));
        // The removed app keeps its row, marked as selected, while the count drops to 1.
        UninstallAppInfo removed = AppUninstallActivity.getAdapter(page).getDataSet().get(row);
        assertTrue(removed.selected);
        // Lay out again so the row view is rebound with the new state before it is read.
        list.layout(0, 0, 1080, 1920);
        TextView button = list.getChildAt(row).findViewById(R.id.tv_app_uninstall);
        assertEquals("已卸载", button.getText().toString());
        assertEquals(false, button.isEnabled());
    }

    @Test
    public void aRemovalBroadcastWithNoRowAskedForChangesNothing() {
        ActivityNavigator.startActivity(app, new Bundle(), "/app/uninstall");
        AppUninstallActivity page = Robolectric.buildActivity(AppUninstallActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> AppUninstallActivity.getAdapter(page) != null);

        // Another app is removed from the system settings while the page is open.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
        shadowOf(Looper.getMainLooper()).idle();

        // Only a package the page asked to delete is marked, so the count and the flags stay as
        // they were.
        assertEquals(app.getString(R.string.app_installed_count, 2), text(page, R.id.tv_app_install_count));
        for (UninstallAppInfo row : AppUninstallActivity.getAdapter(page).getDataSet()) {
            assertEquals(false, row.selected);
        }
    }

    private void install(String packageName, String label, int flags, long installTime) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.firstInstallTime = installTime;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        // A plain label, so the page can show a name without a label resource.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static String text(AppUninstallActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
