/*
 * A Lottie failure listener for the debris activity that ignores every error it receives. The
 * stored activity is never read.
 */
package app.cleaner;

import com.airbnb.lottie.LottieListener;
import com.daldedex.spacefile.empty.SpaceDebrisActivity;

public class DebrisNoopCallback implements LottieListener<Throwable> {
    public final SpaceDebrisActivity activity;

    public DebrisNoopCallback(SpaceDebrisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Throwable result) {
    }
}
