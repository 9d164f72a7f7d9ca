package app.cleaner;

/**
 * Listener handed to a shown ad; it only keeps its RewardLoadingCallback parent.
 */
public class LoadingStepCallback implements AdListener {
    public final RewardLoadingCallback parent;
    public LoadingStepCallback(RewardLoadingCallback parent) { this.parent = parent; }

}
