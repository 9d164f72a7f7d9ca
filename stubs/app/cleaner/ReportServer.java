// Stand-in for the scan report server: no such server exists, so a report is not sent anywhere; its entries
// stay on the device and the stand-in logs how many there were.
package app.cleaner;

import java.util.List;

public class ReportServer {

    public static void send(List<ScanEntry> entries) {
        Logger2.warn("report of %d scan entries kept local: no report server",
                entries == null ? 0 : entries.size());
    }
}
