package app.cleaner;

/**
 * Header row data; garbageSize is required, the fragment manager may be null.
 */
public final class ShortVideoHeaderModel {
    public final String garbageSize;
    public final HostFragmentManager fragmentManager;
    public final int openType;

    public final int getOpenType() {
        return openType;
    }

    public ShortVideoHeaderModel(String garbageSize, HostFragmentManager fragmentManager, int openType) {
        Checks.checkParameterNotNull(garbageSize, "garbageSize");
        this.garbageSize = garbageSize;
        this.fragmentManager = fragmentManager;
        this.openType = openType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShortVideoHeaderModel)) {
            return false;
        }
        ShortVideoHeaderModel shortVideoHeaderModel = (ShortVideoHeaderModel) other;
        // Equality needs all three fields to match, the same fields the hash uses.
        if (!Checks.areEqual((Object) garbageSize, (Object) shortVideoHeaderModel.garbageSize)) {
            return false;
        }
        if (!Checks.areEqual(fragmentManager, shortVideoHeaderModel.fragmentManager)) {
            return false;
        }
        if (openType == shortVideoHeaderModel.openType) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over all three fields; a null fragment manager counts as 0.
        int hashCode = garbageSize.hashCode() * 31;
        HostFragmentManager hostFragmentManager = fragmentManager;
        return ((hashCode + (hostFragmentManager == null ? 0 : hostFragmentManager.hashCode())) * 31) + Integer.hashCode(openType);
    }

    @Override
    public String toString() {
        return "ShortVideoHeaderModel(garbageSize=" + garbageSize + ", fm=" + fragmentManager + ", openType=" + openType + ')';
    }
}
