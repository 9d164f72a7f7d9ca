package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.daldedex.cleaner.biz_home.reward.activity.RewardLoadingActivity;
import com.daldedex.cleaner.cn.biz_splash.ui.SplashActivityNew;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {
    @Test
    public void splashAdFailsAndTheAppGoesHomeBeforeTheTimeout() {
        // The SDK ready callback is run before the splash page is built.
        SdkContext.runReadyCallback();
        Robolectric.buildActivity(SplashActivityNew.class).setup();
        // One second of main-looper time is the window: the home page must already have been
        // started within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.daldedex.cleaner.biz_home.MainActivity", next.getComponent().getClassName());
    }

    @Test
    public void rewardedAdFailsAndTheVipFlagStaysUnset() {
        SdkContext.runReadyCallback();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardLoadingActivity.class).putExtra("VIP_FUN_TYPE", 3);
        RewardLoadingActivity page = Robolectric.buildActivity(RewardLoadingActivity.class, intent).setup().get();
        // Fifteen seconds of main-looper time give the reward page time to fail and finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(page.isFinishing());
        // A failed rewarded ad must leave this flag false.
        assertFalse(PrefStore.getBoolean("v_p_a_e", false));
        // No page is opened after the failure.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
