/*
 * Lazily built singleton that owns one ActivateManager and hands it to ReportTrigger and
 * KeyActionReporter, so all three share the same activation state. start begins the activation
 * timers. The getters expose the manager and the key-action reporter as listener interfaces.
 */
package app.cleaner;

public class ModuleCenter implements ActivationModule {
    public static ModuleCenter instance;
    public ActivateManager activateManager;
    public ReportTrigger statModule;
    public KeyActionReporter configModule;

    public ModuleCenter() {
        activateManager = new ActivateManager();
        statModule = new ReportTrigger(activateManager);
        configModule = new KeyActionReporter(activateManager);
    }

    public static ModuleCenter getInstance() {
        if (instance == null) {
            synchronized (ModuleCenter.class) {
                if (instance == null) {
                    instance = new ModuleCenter();
                }
            }
        }
        return instance;
    }

    public void start() {
        activateManager.startActivation();
    }

    public AdsUpdateListener getActivateManager() {
        return activateManager;
    }

    public AdRealTimeListener getConfigAccess() {
        return configModule;
    }

    public void flushStats() {
        statModule.checkAndReport();
    }
}
