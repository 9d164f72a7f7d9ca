/*
 * Pairs a package name with its force-stop step; the step is set at construction, and the getters
 * only read it.
 */
package app.cleaner;

public class PackageState {
    public String packageName;
    public ForceStopState state;

    public PackageState(String packageName, ForceStopState state) {
        this.packageName = packageName;
        this.state = state;
    }

    public String getPackageName() {
        return packageName;
    }

    public ForceStopState getState() {
        return state;
    }
}
