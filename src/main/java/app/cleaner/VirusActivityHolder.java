/*
 * Implements AdListener with no methods of its own and holds only a final reference to the
 * VirusTransitionScenesActivity given at construction.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_virus.VirusTransitionScenesActivity;

/**
 * 持有 VirusTransitionScenesActivity 的引用。
 */
public class VirusActivityHolder implements AdListener {

    public final VirusTransitionScenesActivity activity;

    public VirusActivityHolder(VirusTransitionScenesActivity activity) {
        this.activity = activity;
    }
}
