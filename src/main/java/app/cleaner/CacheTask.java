package app.cleaner;

import java.util.Map;

/**
 * A payload to send for one event: the host, the event id and the payload id it is sent under,
 * and the parts that loadPayload reads.
 */
public abstract class CacheTask {
    public final TaskHost host;
    public final String eventId;
    public final String payloadId;

    /**
     * Keeps the three values as given; subclasses supply the payload parts and the SDK name.
     */
    public CacheTask(TaskHost host, String eventId, String payloadId) {
        this.host = host;
        this.eventId = eventId;
        this.payloadId = payloadId;
    }

    /**
     * The payload's parts by name, or null when there is nothing to send.
     */
    public abstract Map<String, byte[]> loadPayload();

    /**
     * The name of the SDK the payload is sent for.
     */
    public abstract String getSdkName();
}
