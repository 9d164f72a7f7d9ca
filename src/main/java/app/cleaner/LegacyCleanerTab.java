package app.cleaner;

/**
 * Adds nothing to ChannelEvent; all behaviour is inherited.
 */
public class LegacyCleanerTab extends ChannelEvent {
}
