package app.cleaner;

import java.util.List;

/**
 * DAO of the garbage database's app table ("aic"): app names by package and packages by app name.
 */
public interface FileNameResolver {
    String getAppName(String packageName);
    List<AppEntry> getAll();
    String getPackageName(String appName);
}
