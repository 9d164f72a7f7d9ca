package app.cleaner;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class NtpClient {

    public long ntpTime;                // NTP 服务器返回的时间
    public long responseElapsed;        // 收到响应时的 elapsedRealtime
    public long roundTripDelay;         // 往返时延

    public NtpClient() {
    }

    /**
     * Requests the current time from the provided NTP server. The value can then be read using
     * {@link #getNtpTime()}.
     *
     * @param ntpServerHost The name of the NTP server to query.
     * @param timeoutMillis The timeout for the request to complete in milliseconds.
     * @return Whether the time was retrieved successfully.
     */
    public boolean requestTime(String ntpServerHost, int timeoutMillis) {
        // The result fields change only on success. On any failure, including a receive timeout,
        // they keep their previous values and false is returned.
        DatagramSocket socket = null;

        try {
            socket = new DatagramSocket();
            socket.setSoTimeout(timeoutMillis);
            InetAddress address = InetAddress.getByName(ntpServerHost);
            // 48 bytes is the NTP header. The same buffer receives the reply, which overwrites the
            // request.
            byte[] buffer = new byte[48];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address,
                    123);

            // 27 is 0b00011011: leap indicator 0, version 3, mode 3 (client).
            buffer[0] = 27;
            long requestTicks = System.currentTimeMillis();
            long requestTime = SystemClock.elapsedRealtime();
            // The server copies this transmit timestamp into the reply's originate field, which is
            // read back at offset 24.
            writeTimestamp(buffer, 40, requestTicks);

            // Send request
            socket.send(request);
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);

            // Read response
            socket.receive(response);
            long responseTime = SystemClock.elapsedRealtime();
            // Derived from the monotonic clock, so a wall-clock change during the exchange does
            // not skew the result.
            long responseTicks = requestTicks + (responseTime - requestTime);

            long originateTime = readTimestamp(buffer, 24);
            long receiveTime = readTimestamp(buffer, 32);
            long transmitTime = readTimestamp(buffer, 40);
            // With T1=1000, T2=1600, T3=1610 and T4=1030, the round trip is 30 - 10 = 20 and the
            // offset is (600 + 580) / 2 = 590, so ntpTime = 1030 + 590 = 1620.
            long roundTripTime = (responseTicks - requestTicks) - (transmitTime - receiveTime);
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTicks)) / 2;

            // Store our results. ntpTime is the server time that we estimate corresponds to
            // responseTicks.
            ntpTime = responseTicks + clockOffset;
            responseElapsed = responseTime;
            roundTripDelay = roundTripTime;
        } catch (Exception e) {
            return false;
        } finally {
            if (socket != null) {
                socket.close();
            }
        }

        return true;
    }

    /**
     * 获取从NTP服务器返回的时间戳
     *
     * @return Returns NTP time
     */
    public long getNtpTime() {
        return ntpTime;
    }

    public final long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUnsignedInt(buffer, offset);
        long fraction = readUnsignedInt(buffer, offset + 4);
        // 2208988800 is the number of seconds from the NTP epoch to the Unix epoch. A fraction of
        // 0x80000000 gives 500 ms.
        return ((seconds - 2208988800L) * 1000) + ((fraction * 1000L) / 0x100000000L);
    }

    /**
     * Reads an unsigned 32 bit big endian number from the given offset in the buffer.
     */
    public final long readUnsignedInt(byte[] buffer, int offset) {
        int b0 = buffer[offset] & 0xFF;
        int b1 = buffer[offset + 1] & 0xFF;
        int b2 = buffer[offset + 2] & 0xFF;
        int b3 = buffer[offset + 3] & 0xFF;
        // b0 is widened to long first, because 0xFF << 24 as an int would go negative.
        return ((long) b0 << 24) + (b1 << 16) + (b2 << 8) + b3;
    }

    /**
     * Writes a timestamp in NTP format.
     */
    public final void writeTimestamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;
        seconds += 2208988800L;

        // Write seconds in big endian format
        buffer[offset++] = (byte) (seconds >> 24);
        buffer[offset++] = (byte) (seconds >> 16);
        buffer[offset++] = (byte) (seconds >> 8);
        buffer[offset++] = (byte) (seconds >> 0);

        // 500 ms gives 0x80000000. Only the upper three bytes of the fraction are written.
        long fraction = milliseconds * 0x100000000L / 1000L;
        // Write fraction in big endian format
        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);
        // Low order bits should be random data
        buffer[offset++] = (byte) (Math.random() * 255.0);
    }

    public interface TimeCallback {

        void onSuccess(String time, long millis);

        void onError(Exception e);
    }
}
