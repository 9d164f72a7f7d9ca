/*
 * A CacheTask whose payload is read from the file at tmpPath, gzip-compressed and returned in a
 * map under the key "behaviors". tmpPath must be set before loadPayload runs. Any failure,
 * including a null tmpPath, a read error or a null compressed result, yields null.
 */
package app.cleaner;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FileCacheTask extends CacheTask {
    /**
     * If this is still null when loadPayload runs, opening the stream throws and the method
     * returns null.
     */
    public String tmpPath;

    public void setTmpPath(String tmpPath) {
        this.tmpPath = tmpPath;
    }

    public FileCacheTask(TaskHost host, String eventId, String payloadId) {
        super(host, eventId, payloadId);
    }

    @Override
    public Map<String, byte[]> loadPayload() {

        Map<String, byte[]> map = new HashMap<String, byte[]>();

        byte[] data = null;
        FileInputStream input = null;
        try {
            Logger2.debug(">>>TmpPath : %s",tmpPath);
            input = new FileInputStream(tmpPath);
                    int byteread = 0;
                    // 读取字节数组
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    byte[] b = new byte[1024];
                    // last byte of each chunk is held back until the next chunk, so the file's final byte is left out; -256 means none held yet
                    int littleByte = -256;
                    while ((byteread = input.read(b)) != -1) {
                        if(littleByte != -256){
                            outputStream.write(littleByte);
                        }
                        // A 1500-byte file read as 1024 and 476 bytes writes 1023, then the held
                        // byte plus 475, and finally holds byte 1499, which is never written: 1499
                        // bytes in total.
                        byteread--;
                        littleByte = b[byteread];
                        outputStream.write(b, 0, byteread);
                    }
                    data = outputStream.toByteArray();
            Logger2.debug(">>>>CacheTask send %s", new String(data));
            data = GzipUtils.compress(data);
            // A null result from compression returns null rather than an empty map.
            if (null != data) {
                map.put("behaviors", data);
            } else {
                return null;
            }
            return map;
        } catch (Throwable e) {
        } finally {
            // The file stream is closed on every path, and an error while closing it is ignored.
            if (null != input) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    @Override
    public String getSdkName() {
        return SdkInfo.getName();
    }
}
