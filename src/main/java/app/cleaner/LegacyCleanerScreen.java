package app.cleaner;

/**
 * Adds nothing to BaseActivity; all behaviour is inherited.
 */
public class LegacyCleanerScreen extends BaseActivity {

}
