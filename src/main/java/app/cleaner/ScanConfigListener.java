package app.cleaner;

/**
 * Feeds the garbage scan page: each found item goes to its type's row, each finished type marks
 * its row done, and when the last of the counted types is done the page moves on.
 */
public final class ScanConfigListener implements CleanListener {
    public final GarbageScanFragment fragment;
    public final Counter typesLeft;

    public ScanConfigListener(GarbageScanFragment fragment, Counter typesLeft) {
        this.fragment = fragment;
        this.typesLeft = typesLeft;
    }

    @Override
    public void onItem(JunkItem item) {
        GarbageScanFragment.addJunkItem(fragment, item);
    }

    @Override
    public void onTypeDone(String type) {
        GarbageScanFragment.onTypeFound(fragment, type);
        // The shared count drops once per finished type; finish is scheduled only when it reaches
        // exactly zero, not again for later calls.
        typesLeft.value--;
        if (typesLeft.value == 0) {
            GarbageScanFragment.scheduleFinish(fragment);
        }
    }
}
