package app.cleaner;

/**
 * Entry to the ad configuration of a position code. Every accessor takes the code and returns
 * the ConfigRepository that resolves it; the names differ only by caller.
 */
public class AdManager {

    public static ConfigRepository getInstance(String code) {
        // A new repository on every call, so nothing one caller keeps in it is seen by the next.
        return new ConfigRepository(code);
    }

    public static ConfigRepository getAdConfig(String code) {
        return getInstance(code);
    }

    public static ConfigRepository getPlatform(String code) {
        return getInstance(code);
    }

    public static ConfigRepository get(String code) {
        return getInstance(code);
    }

    public static ConfigRepository of(String code) {
        return getInstance(code);
    }

    public static ConfigRepository forCode(String code) {
        return getInstance(code);
    }

    public static ConfigRepository getFactory(String code) {
        return getInstance(code);
    }

    public static ConfigRepository getWrapperFactory(String code) {
        return getInstance(code);
    }

    public static ConfigRepository getRepository(String code) {
        return getInstance(code);
    }

    public static ConfigRepository getProvider(String code) {
        return getInstance(code);
    }

    public static ConfigRepository getManager(String code) {
        return getInstance(code);
    }

    public static ConfigRepository getAdWrapper(String code) {
        return getInstance(code);
    }

    public static ConfigRepository getAdGroup(String code) {
        return getInstance(code);
    }

    public static ConfigRepository getConfigGroup(String code) {
        return getInstance(code);
    }

    public static ConfigRepository getRegistry(String code) {
        return getInstance(code);
    }
}
