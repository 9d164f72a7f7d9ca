package app.cleaner;

import java.io.IOException;
import java.io.InputStream;

/**
 * One app's answer in a cloud lookup reply (see SchedulerContext.handleResponse), and the body
 * stream a CloudClient request returns.
 */
public class CloudHttp {
    /**
     * Cloud verdicts: the app is unknown/safe, a risk of level 0, a risk of level 2.
     */
    public static final int VERDICT_SAFE = 0;
    public static final int VERDICT_RISK = 1;
    public static final int VERDICT_HIGH_RISK = 2;

    /**
     * The task key (package name) the answer is for.
     */
    public String key;
    /**
     * The virus name reported for the app.
     */
    public String path;
    /**
     * Description ids, "[id,id,...]".
     */
    public String descriptionIds;
    /**
     * Gson fills this from the reply; an answer without a verdict keeps 0, which is VERDICT_SAFE.
     */
    public int verdict;
    public VirusInfoProvider.VirusInfo virusInfo;
    /**
     * JSON of an ExpiryInfo, or empty.
     */
    public String expiryJson;

    /**
     * Body of a reply, read in chunks by ResponseReader.
     */
    public static class ResponseStream {
        /**
         * The stream is not closed here; whoever reads the body decides when it ends.
         */
        public final InputStream input;

        public ResponseStream(InputStream input) {
            this.input = input;
        }

        /**
         * Bytes read into buffer, or -1 at the end of the body.
         */
        public int read(byte[] buffer) throws IOException {
            // Follows InputStream.read: it may fill only part of the buffer before the end, so
            // readers loop until -1.
            return input.read(buffer);
        }
    }
}
