package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static app.cleaner.run.Wait.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldedex.cleaner.biz_virus.VirusDetailActivity;
import com.daldedex.cleaner.biz_virus.VirusMainActivityNew;
import com.daldedex.cleaner.biz_virus.VirusMainScenesActivity;
import com.daldedex.cleaner.biz_virus.VirusTransitionActivity;

import app.cleaner.cloud.CloudLookupServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The antivirus job: the scan page (and its scenes variant) checks real-time protection, the
 * contacts optimisation and the clipboard, lists what is open, fixes it and opens the result page;
 * its app stage looks every installed app up in the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class AntivirusTest {

    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // By default the protection and contacts checks pass and the clipboard check is open. The
        // clipboard content then decides whether a risk is found.
        PrefsStore.putBoolean("virus_protect", true);
        PrefsStore.putBoolean("virus_address", true);
        PrefsStore.putBoolean("virus_paste", false);
    }

    @Test
    public void clipboardTextIsFoundFixedAndTheResultPageOpens() {
        // Clipboard text makes the clipboard check the one open risk.
        clipboard().setPrimaryClip(ClipData.newPlainText("sms", "验证码 123456"));

        Intent detail = scan();
        assertEquals(VirusDetailActivity.class.getName(), detail.getComponent().getClassName());
        List<VirusItem> found = (List<VirusItem>) detail.getSerializableExtra("virus_data");
        assertEquals(1, found.size());
        assertEquals(VirusProtectType.PASTE, found.get(0).getType());

        VirusDetailActivity page = Robolectric.buildActivity(VirusDetailActivity.class, detail).setup().get();
        assertEquals("1个风险", ((TextView) page.findViewById(R.id.tv_virus_risk_num)).getText().toString());
        page.findViewById(R.id.btn_virus_fix).performClick();
        Intent fix = shadowOf(page).getNextStartedActivity();
        assertEquals(VirusTransitionActivity.class.getName(), fix.getComponent().getClassName());

        Activity transition = Robolectric.buildActivity(VirusTransitionActivity.class, fix).setup().get();
        // Two seconds of looper time let the transition fix the risk and open the result page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Fixing the clipboard risk empties the clipboard and marks the check as passed.
        assertEquals("", ClipboardUtil.getClipboardText());
        assertTrue(PrefsStore.getBoolean("virus_paste", false));
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.daldedex.cleaner.pub.ui.CommonCleanActivity", result.getComponent().getClassName());
        assertEquals(9, result.getIntExtra("key_module_type", -1));
        assertTrue(transition.isFinishing());
    }

    @Test
    public void aRiskTheUserIgnoresLeavesTheListAndNothingIsLeftToFix() {
        // Protection off is the risk at row 0 that gets ignored. The count then reads 0, so it
        // must be the only risk.
        PrefsStore.putBoolean("virus_protect", false);
        Intent detail = scan();
        VirusDetailActivity page = Robolectric.buildActivity(VirusDetailActivity.class, detail).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_virus_risk_list);
        // Layout is needed so row 0 has a view holder to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_ignore_protect).performClick();
        // The dialog's clean button carries the confirm text, so it removes the row.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_clean).performClick();

        assertEquals("0个风险", ((TextView) page.findViewById(R.id.tv_virus_risk_num)).getText().toString());
        assertFalse(page.findViewById(R.id.btn_virus_fix).isEnabled());
        // Ignoring a risk removes only the row; the setting stays off.
        assertFalse(PrefsStore.getBoolean("virus_protect", false));
    }

    @Test
    public void withEveryCheckPassedTheScanGoesStraightToTheResultPage() {
        // An empty clip counts as nothing to fix.
        clipboard().setPrimaryClip(ClipData.newPlainText("", ""));
        Intent next = scan();
        assertEquals("com.daldedex.cleaner.pub.ui.CommonCleanActivity", next.getComponent().getClassName());
        assertEquals(9, next.getIntExtra("key_module_type", -1));
    }

    @Test
    public void theScenesScanWithEveryCheckPassedGoesToTheResultPage() {
        clipboard().setPrimaryClip(ClipData.newPlainText("", ""));
        // The scenes scan must also skip its list page when every check passes.
        Intent next = scan(VirusMainScenesActivity.class);
        assertEquals("com.daldedex.cleaner.pub.ui.CommonCleanActivity", next.getComponent().getClassName());
        assertEquals(9, next.getIntExtra("key_module_type", -1));
    }

    @Test
    public void aFailedCloudLookupIsAskedAgainWhenTheNetworkComesBack() {
        ScanManager3 manager = ScanManager3.getInstance();
        manager.initialize(app);
        // With both threads stopped, the test drives the queues itself and nothing takes the task
        // away.
        manager.scanThread.shutdown();
        manager.reportThread.shutdown();
        ScanTask task = new ScanTask();
        task.title = app.getPackageName();
        task.virusName = "1.0";
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // With no active network the lookup fails, so the task should land in failedQueue.
        shadowOf(network).setActiveNetworkInfo(null);

        manager.scheduler.handler.onItemsLoaded(Collections.singletonList(task));
        waitFor(() -> manager.failedQueue.contains(task));

        shadowOf(network).setActiveNetworkInfo(connected);
        // The connectivity broadcast is delivered by hand once the network is back.
        new NetworkReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertFalse(manager.failedQueue.contains(task));
        // The failed task moves back to scanQueue to be looked up again.
        assertTrue(manager.scanQueue.contains(task));
        // Running threads again for later tests; the receiver went with an earlier test's app.
        manager.scanQueue.clear();
        manager.networkReceiver = null;
        manager.startThreads();
    }

    @Test
    public void theScanLooksUpEveryInstalledAppAndKeepsTheKnownBadVerdict() throws IOException {
        install("com.example.fastloan", "Fast Loan", "2.1");
        install("com.example.notes", "Notes", "1.0");
        File list = File.createTempFile("known-bad", ".json");
        list.deleteOnExit();
        // The list the server answers from holds one entry, for com.example.fastloan.
        Files.write(list.toPath(), ("[{\"key\":\"com.example.fastloan\",\"path\":\"Trojan.SmsPay\","
                + "\"descriptionIds\":\"[12,40]\",\"verdict\":2,\"virusInfo\":{\"description\":\"sends paid SMS\","
                + "\"suggest\":\"uninstall\"}}]").getBytes(StandardCharsets.UTF_8));
        // The server listens where the app's own setting (res/xml/url.xml) points.
        String url = UrlConfigLoader.findUrl(app, app.getPackageName(), app.getPackageName()).getUrl();
        // The server listens on the port of the configured lookup URL.
        CloudLookupServer server = CloudLookupServer.start(Uri.parse(url).getPort(), list);
        List<SearchItem> delivered = new ArrayList<>();
        EventHub.getInstance().addItemListener(delivered::addAll);
        // Robolectric keeps statics between tests: an earlier test's scan may have left the
        // shared session open, where a new process would start with none.
        SearchSession.instance.state = 0;
        try {
            scan();
            // state 2 is set before the results are handed on
            waitFor(() -> SearchSession.instance.getState() == 2 && !delivered.isEmpty());
        } finally {
            server.stop();
        }

        List<ScanInfo> answers = ((ScanManager2) ScanManager3.getInstance().repository).results;
        // Every installed package gets an answer, not only the listed one.
        assertEquals(AppContext2.getInstalledPackages(true).size(), answers.size());
        ScanInfo bad = answer(answers, "com.example.fastloan");
        // The listed app's answer takes its virusName from the entry's path and its riskLevel from
        // the entry's verdict.
        assertEquals(1, bad.state);
        assertEquals("Trojan.SmsPay", bad.virusName);
        assertEquals(2, bad.riskLevel);
        assertFalse(delivered.isEmpty());
        // The answer is also cached under package name and version.
        CacheApi.CacheEntry cached = ScanManager3.getDataSource(ScanManager3.getInstance())
                .get("com.example.fastloan", "2.1");
        assertEquals("Trojan.SmsPay", cached.virusName);
        ScanInfo unknown = answer(answers, "com.example.notes");
        // An unlisted app is answered as well, with state 0.
        assertEquals(0, unknown.state);
        assertEquals(-10001, unknown.riskLevel);
        // Only the listed app reaches the item listener.
        for (SearchItem item : delivered) {
            assertEquals("com.example.fastloan", item.title);
        }
    }

    @Test
    public void aSecondScanAfterAnUninstallDeliversOnlyTheInstalledApps() throws IOException {
        // Not 2.1: the lookup cache, kept between tests, would answer the other scan test's lookup.
        install("com.example.fastloan", "Fast Loan", "3.0");
        install("com.example.wallpaperplus", "Wallpaper Plus", "1.0");
        String url = UrlConfigLoader.findUrl(app, app.getPackageName(), app.getPackageName()).getUrl();
        // This path is relative to the working directory the tests run in.
        CloudLookupServer server = CloudLookupServer.start(Uri.parse(url).getPort(), new File("stubs/app/cleaner/cloud/known-bad.json"));
        SearchSession.instance.state = 0;
        try {
            scan();
            waitFor(() -> SearchSession.instance.getState() == 2);
            // The package is uninstalled between the two scans.
            shadowOf(app.getPackageManager()).deletePackage("com.example.fastloan");
            scan();
            waitFor(() -> SearchSession.instance.getState() == 2);
        } finally {
            server.stop();
        }
        List<String> delivered = new ArrayList<>();
        for (ScanInfo info : SearchSession.instance.getResults()) delivered.add(info.packageName);
        // Only the second scan's results remain, and the uninstalled app does not carry over from
        // the first scan.
        assertEquals(List.of("com.example.wallpaperplus"), delivered);
    }

    @Test
    public void anAppAnsweredLastFromTheCacheStillSendsTheOthersBeforeIt() {
        List<ScanTask> sent = new ArrayList<>();
        PriorityBlockingQueue<ScanTask> pending = new PriorityBlockingQueue<>();
        PriorityBlockingQueue<ScanTask> toScan = new PriorityBlockingQueue<>();
        PacketDispatcher dispatcher = new PacketDispatcher(app, new PriorityBlockingQueue<>(), toScan, null, null, null,
                new ItemListener() {
                    @Override
                    public void onItemsLoaded(List<ScanTask> tasks) {
                        sent.addAll(tasks);
                    }

                    @Override
                    public void onItemLoaded(ScanTask task) {
                        sent.add(task);
                    }
                });
        CacheApi.CacheEntry entry = new CacheApi.CacheEntry();
        CacheOperations cache = new CacheOperations() {
            @Override
            public CacheApi.CacheEntry get(String key, Object... param) {
                return "cached".equals(key) ? entry : null;
            }

            @Override
            public void put(String key, CacheApi.CacheEntry value) {
            }

            @Override
            public void clear() {
            }
        };
        // The scan thread's cache answers only the key "cached".
        ScanThread thread = new ScanThread(pending, toScan, dispatcher, cache, (type, info, trail) -> { }, null);
        ScanTask miss = new ScanTask();
        miss.title = "unknown";
        ScanTask hit = new ScanTask();
        hit.title = "cached";
        // The cached task waits in pending until it is handled after the miss.
        pending.add(hit);

        // The miss is queued in toScan, and dispatching it hands it to the listener.
        thread.handle(miss);
        dispatcher.dispatch(toScan.poll());
        // The cached task is handled last.
        thread.handle(pending.poll());

        // Only the miss reaches the listener; the cached task adds nothing to sent.
        assertEquals(Collections.singletonList(miss), sent);
    }

    /**
     * Runs the scan page through its three stages and returns the page it opens.
     */
    private Intent scan() {
        return scan(VirusMainActivityNew.class);
    }

    private Intent scan(Class<? extends Activity> page) {
        Robolectric.buildActivity(page).setup();
        // Fifteen seconds of looper time cover all three scan stages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private ClipboardManager clipboard() {
        return (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private void install(String packageName, String label, String version) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel gives the app a label without needing a string resource.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static ScanInfo answer(List<ScanInfo> answers, String packageName) {
        for (ScanInfo info : answers) {
            if (packageName.equals(info.packageName)) return info;
        }
        throw new AssertionError("no answer for " + packageName);
    }
}
