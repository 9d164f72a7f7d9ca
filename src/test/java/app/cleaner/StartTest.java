package app.cleaner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.daldedex.cleaner.cn.biz_splash.ui.SplashActivityNew;
import com.lormeren.vjlvago.boacctshome.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void appStartsAndSplashShows() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        SplashActivityNew splash = Robolectric.buildActivity(SplashActivityNew.class).setup().get();
        assertNotNull(splash.findViewById(R.id.progress_bar_splash));
    }
}
