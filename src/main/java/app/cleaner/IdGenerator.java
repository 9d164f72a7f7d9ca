/*
 * Builds a seed from a random UUID plus the current nanoTime and returns sanitize's result for it.
 */
package app.cleaner;

import java.util.UUID;

public class IdGenerator {
    public static String generateId() {
        String seed = UUID.randomUUID().toString() + String.valueOf(System.nanoTime());
        return sanitize(seed);
    }

    public static String sanitize(String str) {
        return "";
    }
}
