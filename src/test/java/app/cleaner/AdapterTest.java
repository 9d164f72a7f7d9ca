package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daldedex.cleaner.biz_garbage.adapter.ScanResultAdapter;
import com.daldedex.cleaner.biz_virus.adapter.VirusResultAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The list adapters of the app on the BaseRecyclerViewAdapterHelper stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdapterTest {

    @Test
    public void groupRowsExpandIntoChildRowsOfTheirOwnTypeAndChildButtonsReachTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);

        // A cache group of 2048 bytes, filled below with two children of 1024 bytes each.
        JunkGroupItem group = new JunkGroupItem(new ScanResultGroupModel(CleanType.TYPE_CACHE.getKey(), null, 2048, true));
        for (String name : new String[] {"first", "second"}) {
            JunkItem junk = new JunkItem();
            junk.setName(name);
            junk.setSize(1024);
            group.addSubItem(new JunkChildItem(junk, group, null));
        }
        List<MultiItemEntity> rows = new ArrayList<>();
        rows.add(group);
        ScanResultAdapter adapter = new ScanResultAdapter(rows);
        list.setAdapter(adapter);
        layout(list);
        // A collapsed group shows only its own row.
        assertEquals(1, adapter.getItemCount());

        // A click on the group row expands it: its children follow it, bound with the content layout.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        layout(list);
        assertTrue(group.isExpanded());
        // After expanding: one group row plus two child rows makes 3.
        assertEquals(3, adapter.getItemCount());
        // Child rows use view type 1.
        assertEquals(1, adapter.getItemViewType(2));
        assertNotNull(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_check_state));

        // A second click collapses the group back to one row.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        layout(list);
        assertFalse(group.isExpanded());
        assertEquals(1, adapter.getItemCount());

        // The ignore button that the virus list registers with addOnClickListener reports its row.
        List<VirusItem> risks = new ArrayList<>();
        for (String name : Arrays.asList("clipboard", "wifi")) {
            VirusItem risk = new VirusItem();
            risk.setName(name);
            risk.setSummary(name);
            risk.setIndex(R.drawable.ic_scan_result_checked);
            risks.add(risk);
        }
        VirusResultAdapter virus = new VirusResultAdapter(activity, risks);
        int[] clicked = {-1};
        // -2 marks a click from another child view, and -1 means no click came.
        virus.setOnItemChildClickListener((owner, view, position) -> clicked[0] = view.getId() == R.id.btn_ignore_protect ? position : -2);
        list.setAdapter(virus);
        layout(list);
        // Row 1 is the second risk, so the listener must report position 1.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_ignore_protect).performClick();
        assertEquals(1, clicked[0]);
    }

    private static void layout(RecyclerView list) {
        // Runs posted work first, so adapter changes are applied before layout.
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed 480x1600 layout binds the rows, so findViewHolderForAdapterPosition finds them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }
}
