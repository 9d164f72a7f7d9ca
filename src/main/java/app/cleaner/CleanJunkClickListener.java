/*
 * Click handler for the clean button on the scan result screen. It builds a ScanCleanFragment from
 * the currently checked junk size, the clean and success texts, mode 8 and the host's open type,
 * which is 0 when there is no activity. It then swaps that fragment into fragment_container and
 * asks the result screen to load an ad.
 */
package app.cleaner;

import android.util.Pair;
import android.view.View;

import com.daldedex.cleaner.biz_garbage.GarbageCleanActivity;

public final class CleanJunkClickListener implements View.OnClickListener {

  public final GarbageCleanActivity activity;
  public final ScanResultFragment scanResultFragment;

  public CleanJunkClickListener(ScanResultFragment scanResultFragment, GarbageCleanActivity activity) {
    this.scanResultFragment = scanResultFragment;
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The formatted (number, unit) pair of the checked size is used only to fill the success
    // summary through getBoostValue. For example, (12.5, "MB") gives "12.5 MB".
    Pair<Float, String> formatSizeResult = AppContext2.formatSizePair(ScanResultFragment.getCheckedSize(scanResultFragment), true);
    ScanCleanFragment result = ScanCleanFragment.Companion.newInstance(
        ScanResultFragment.getCheckedSize(scanResultFragment),
        scanResultFragment.getString(R.string.clean_junk),
        scanResultFragment.getString(R.string.garbage_clean_success_title),
        scanResultFragment.getString(R.string.garbage_clean_success_summary,
            String.valueOf(ScanResultFragment.getBoostValue(scanResultFragment, formatSizeResult))),
        8,
        activity != null ? activity.getOpenType() : 0
    );

    // This replaces whatever occupies fragment_container; the ad load runs only after the switch
    // has been requested.
    EventPoster.replaceFragment(
        scanResultFragment.getHostFragmentManager(),
        result,
        R.id.fragment_container);
    ScanResultFragment.loadAndShowAd(scanResultFragment);
  }
}
