package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.daldedex.cleaner.cn.biz_splash.ui.SplashActivityNew;
import com.daldedex.cleaner.cn.biz_splash.ui.UserWarrantActivity;
import com.lormeren.vjlvago.boacctshome.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void appStartsAndSplashShows() {
        // Robolectric creates the application class named in the manifest, so this checks that the
        // app's own class started.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        SplashActivityNew splash = Robolectric.buildActivity(SplashActivityNew.class).setup().get();
        assertNotNull(splash.findViewById(R.id.progress_bar_splash));
    }

    @Test
    public void firstStartLeftAndBackWithinWaitStillAsksAgreement() {
        ActivityController<SplashActivityNew> splash = Robolectric.buildActivity(SplashActivityNew.class).setup();
        // The user leaves the splash screen and comes back before its 1 s wait is over.
        splash.pause().stop().restart().resume();
        // Runs every main-looper task due within the next second, which covers the splash wait.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // On a first start the next page is the agreement, not home.
        assertEquals(UserWarrantActivity.class.getName(), next.getComponent().getClassName());
        // Only the agreement page opens; home is not started on the way back.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
