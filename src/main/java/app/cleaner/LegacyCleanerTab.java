package app.cleaner;

/**
 * Adds nothing to CleanerBaseTab; all behaviour is inherited.
 */
public class LegacyCleanerTab extends CleanerBaseTab {
}
