/*
 * Reads the first signing certificate of an installed package and reports either its X.509 subject
 * name or a digest of its bytes. Both getters fetch PackageInfo the same way and catch every
 * exception, returning null. parseSubjectDn builds a CertificateFactory whose type comes from
 * getAlgorithm, which decodes the mutable public field encodedCertificateType, so that field must
 * hold the wanted encoded type before any parse runs.
 */
package app.cleaner;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class PackageSignature {

    /**
     * The encoded certificate type, decoded again on each getAlgorithm call. Because it is public
     * and non-final, any code can replace it between calls.
     */
    public static String encodedCertificateType = "";

    public static String getSignatureSubject(Context context, String packageName) {
        try {
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(packageName, 0x40);
            ApplicationInfo ai = pkgInfo.applicationInfo;
            String appFile = ai.sourceDir;
            try {
                MessageDigest digest = MessageDigest
                        .getInstance("");
                // signatures[0] is the first signing certificate. An absent or empty array throws
                // here and is caught, so the method returns null.
                byte[] rawCert = pkgInfo.signatures[0].toByteArray();
                digest.update(rawCert);
                return parseSubjectDn(rawCert);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getSignatureHash(Context context, String packageName) {
        try {
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(packageName, 0x40);
            ApplicationInfo ai = pkgInfo.applicationInfo;
            String appFile = ai.sourceDir;
            try {
                MessageDigest digest = MessageDigest
                        .getInstance("");
                byte[] rawCert = pkgInfo.signatures[0].toByteArray();
                digest.update(rawCert);
                byte[] hash = digest.digest();
                return formatBytes(hash);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String parseSubjectDn(byte[] encodedCert) {

        try {
            final CertificateFactory certificateFactory = CertificateFactory
                    .getInstance(getAlgorithm());
            InputStream input = new ByteArrayInputStream(encodedCert);
            X509Certificate cert = (X509Certificate) certificateFactory
                    .generateCertificate(input);
            // Only CertificateException is caught here. A ClassCastException from a non-X.509
            // certificate propagates to the caller, and getSignatureSubject's own catch then
            // returns null.
            return cert.getSubjectDN().toString();
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String formatBytes(byte[] bytes) {
        String result = "";
        int value = 0;
        for (int i = 0; i < bytes.length; i++) {
            // Maps each signed byte to the range 0–255, so -1 becomes 255 while 0x7F stays 127.
            value = (int) bytes[i];
            if (bytes[i] < 0) {
                value += 256;
            }
            result = String.format("", value);
        }
        return result;
    }

    public  static String getAlgorithm(){
        return CodecUtils.decodeText(encodedCertificateType);
    }
}
