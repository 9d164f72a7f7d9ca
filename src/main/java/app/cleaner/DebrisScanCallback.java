/*
 * Receives scan results for the debris activity. Per-file progress is ignored. When the scan
 * finishes, the found entries are added to the activity's list, the count is stored and shown, and
 * the cleaning animation starts.
 */
package app.cleaner;

import android.annotation.SuppressLint;

import com.daldedex.spacefile.empty.SpaceDebrisActivity;

import java.util.List;

public class DebrisScanCallback implements FileScanner.ScanListener {
    public final SpaceDebrisActivity activity;

    public DebrisScanCallback(SpaceDebrisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileFound(String filePath) {
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onScanFinished(List<FileItem> debrisEntries) {
        // This appends rather than replaces, so entries already in the list stay there and are
        // included in the count.
        SpaceDebrisActivity.getDebrisEntries(activity).addAll(debrisEntries);
        SpaceDebrisActivity.setDebrisCount(activity, SpaceDebrisActivity.getDebrisEntries(activity).size());

        String countText = "共" + SpaceDebrisActivity.getDebrisCount(activity) + "个手机碎片";
        SpaceDebrisActivity.getDebrisSizeText(activity).setText(countText);
        // The cleaning animation ends by cleaning what the scan found, so it starts only now.
        SpaceDebrisActivity.getLottieView(activity).playAnimation();
    }
}
