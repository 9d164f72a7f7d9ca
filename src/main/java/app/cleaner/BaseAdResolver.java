package app.cleaner;

/**
 * Resolves the ads of one position code. Subclasses say how a placement code maps to the code its
 * ads are cached under, and how a unit id maps to the third-party id requested for it.
 */
public abstract class BaseAdResolver {
    /**
     * The position code this resolver serves, fixed at construction.
     */
    public final String adId;

    public BaseAdResolver(String adId) {
        this.adId = adId;
    }

    public abstract String resolvePlacement(String placement);

    public abstract String resolveUnit(String placement);
}
