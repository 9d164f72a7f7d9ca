package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldedex.cleaner.biz_virus.VirusDetailActivity;
import com.daldedex.cleaner.biz_virus.VirusMainActivityNew;
import com.daldedex.cleaner.biz_virus.VirusTransitionActivity;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The antivirus job: the scan page checks real-time protection, the contacts optimisation and the
 * clipboard, lists what is open, fixes it and opens the result page.
 */
@RunWith(RobolectricTestRunner.class)
public class AntivirusTest {

    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PrefsStore.putBoolean("virus_protect", true);
        PrefsStore.putBoolean("virus_address", true);
        PrefsStore.putBoolean("virus_paste", false);
    }

    @Test
    public void clipboardTextIsFoundFixedAndTheResultPageOpens() {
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", ClipboardUtil.getClipboardText());
        assertTrue(PrefsStore.getBoolean("virus_paste", false));
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.daldedex.cleaner.pub.ui.CommonCleanActivity", result.getComponent().getClassName());
        assertEquals(9, result.getIntExtra("key_module_type", -1));
        assertTrue(transition.isFinishing());
    }

    @Test
    public void aRiskTheUserIgnoresLeavesTheListAndNothingIsLeftToFix() {
        PrefsStore.putBoolean("virus_protect", false);
        Intent detail = scan();
        VirusDetailActivity page = Robolectric.buildActivity(VirusDetailActivity.class, detail).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_virus_risk_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_ignore_protect).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_clean).performClick();

        assertEquals("0个风险", ((TextView) page.findViewById(R.id.tv_virus_risk_num)).getText().toString());
        assertFalse(page.findViewById(R.id.btn_virus_fix).isEnabled());
        assertFalse(PrefsStore.getBoolean("virus_protect", false));
    }

    @Test
    public void withEveryCheckPassedTheScanGoesStraightToTheResultPage() {
        clipboard().setPrimaryClip(ClipData.newPlainText("", ""));
        Intent next = scan();
        assertEquals("com.daldedex.cleaner.pub.ui.CommonCleanActivity", next.getComponent().getClassName());
        assertEquals(9, next.getIntExtra("key_module_type", -1));
    }

    @Test
    public void aFailedCloudLookupIsAskedAgainWhenTheNetworkComesBack() {
        ScanManager3 manager = ScanManager3.getInstance();
        manager.initialize(app);
        manager.scanThread.shutdown();
        manager.reportThread.shutdown();
        ScanTask task = new ScanTask();
        task.title = app.getPackageName();
        task.virusName = "1.0";

        manager.scheduler.handler.onItemsLoaded(Collections.singletonList(task));
        assertTrue(manager.failedQueue.contains(task));

        new NetworkReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertFalse(manager.failedQueue.contains(task));
        assertTrue(manager.scanQueue.contains(task));
    }

    /**
     * Runs the scan page through its three stages and returns the page it opens.
     */
    private Intent scan() {
        Robolectric.buildActivity(VirusMainActivityNew.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private ClipboardManager clipboard() {
        return (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
