package app.cleaner;

import com.daldedex.spacefile.empty.SpaceDebrisActivity;

public class DebrisNoopCallback implements DebrisCallback {
    public final SpaceDebrisActivity activity;

    public DebrisNoopCallback(SpaceDebrisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DebrisResult result) {
    }
}
