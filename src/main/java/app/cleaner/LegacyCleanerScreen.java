package app.cleaner;

/**
 * Adds nothing to CleanerBaseScreen; all behaviour is inherited.
 */
public class LegacyCleanerScreen extends CleanerBaseScreen {

}
