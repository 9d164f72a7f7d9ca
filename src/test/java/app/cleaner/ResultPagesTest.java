package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.daldedex.cleaner.pub.ui.CommonCleanActivity;
import com.daldedex.cleaner.pub.ui.result.BoostResultActivity;
import com.daldedex.cleaner.pub.ui.result.VirusResultActivity;
import com.daldedex.cleaner.pub.ui.result.scenes.VirusScenesResultActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ResultPagesTest {

    /** Opens /common/clean as the features do and returns the page it starts once the success animation is over. */
    private Intent cleanPageOpens(int moduleType, int openType) {
        Bundle bundle = new Bundle();
        bundle.putString("common_clean_arg_nav_title", "Boost");
        bundle.putString("common_clean_arg_title", "Phone boosted");
        bundle.putString("common_clean_arg_summary", "120 MB memory freed");
        bundle.putInt("key_module_type", moduleType);
        bundle.putInt("args_open_type_i", openType);
        // The start call gets no context. The shadow application records the intent, and the page
        // is built from it on the next line.
        CommonCleanActivity.Companion.start(bundle, "boost_page", "main_clean_item");
        Intent clean = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<CommonCleanActivity> page = Robolectric.buildActivity(CommonCleanActivity.class, clean).setup();
        assertEquals("Phone boosted", ((TextView) page.get().findViewById(R.id.tv_common_clean_title)).getText().toString());
        // Three seconds covers the success animation, after which the page finishes and starts its
        // result page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(page.get().isFinishing());
        // Null when the module type has no result page mapped.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void boostCleanPageOpensItsResultPageWithTitleAndSummary() {
        // Module 1 with open type 0 leads to the boost result page.
        Intent result = cleanPageOpens(1, 0);
        assertEquals(BoostResultActivity.class.getName(), result.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(BoostResultActivity.class, result).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Boost", ((TextView) page.findViewById(R.id.tv_nav_bar)).getText().toString());
        assertEquals("Phone boosted", ((TextView) page.findViewById(R.id.tv_clean_result_header_title)).getText().toString());
        assertEquals("120 MB memory freed", ((TextView) page.findViewById(R.id.tv_common_clean_result_content)).getText().toString());
    }

    @Test
    public void virusResultPageDependsOnOpenTypeAndAnUnmappedTypeOpensNothing() {
        assertEquals(VirusResultActivity.class.getName(), cleanPageOpens(9, 0).getComponent().getClassName());
        // Open type 1 sends the same virus module to the scenes page instead.
        Intent scenes = cleanPageOpens(9, 1);
        assertEquals(VirusScenesResultActivity.class.getName(), scenes.getComponent().getClassName());
        // The summary is passed on under the result page's own key.
        assertEquals("120 MB memory freed", scenes.getStringExtra("common_clean_result_arg_summary"));
        // Type 10 has no result page, so the clean page finishes without starting anything.
        assertNull(cleanPageOpens(10, 0));
    }
}
