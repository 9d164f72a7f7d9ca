/*
 * Decides whether the current channel string belongs to one of four fixed sets of channel codes.
 * Every check first fills the shared static currentChannel from SdkContext.getDeviceIdentifier()
 * when it is empty, then tests set membership. The identifier is therefore fetched once and reused
 * by later calls, but fetched again on each call for as long as it comes back empty. The sets are
 * filled once in the static initializer, and isInAnyGroup is the OR of the four single-set checks.
 */
package app.cleaner;

import android.text.TextUtils;

import java.util.HashSet;

public class ActivateFilter {
    public static HashSet<String> groupA = new HashSet<>();
    public static HashSet<String> groupB = new HashSet<>();
    public static HashSet<String> groupC = new HashSet<>();
    public static HashSet<String> groupD = new HashSet<>();

    /**
     * Empty until the first check runs; once it is non-empty no check re-reads the identifier, so
     * any direct assignment changes the answer of every later check.
     */
    public static String currentChannel = "";

    static {
        groupA.add("103121");
        groupA.add("103124");
        groupA.add("103125");
        groupA.add("103126");
        groupA.add("103127");
        groupA.add("103128");
        groupA.add("103129");
        groupA.add("103130");

        groupB.add("103122");
        groupB.add("103131");
        groupB.add("103132");
        groupB.add("103133");
        groupB.add("103134");
        groupB.add("103135");

        groupC.add("103123");
        groupC.add("103141");
        groupC.add("103142");
        groupC.add("103143");
        groupC.add("103144");
        groupC.add("103145");

        groupD.add("103151");
        groupD.add("103152");
        groupD.add("103153");
        groupD.add("103154");
        groupD.add("103155");
        groupD.add("103156");
        groupD.add("103157");
        groupD.add("103158");
        groupD.add("103159");
        groupD.add("103160");
    }

    /**
     * Tests the sets in order A, B, C, D and stops at the first hit; no code appears in more than
     * one set, so the order does not change the result.
     */
    public static boolean isInAnyGroup() {
        if (TextUtils.isEmpty(currentChannel)) {
            currentChannel = SdkContext.getDeviceIdentifier();
        }
        if (groupA.contains(currentChannel)) {
            return true;
        }
        if (groupB.contains(currentChannel)) {
            return true;
        }
        if (groupC.contains(currentChannel)) {
            return true;
        }
        if (groupD.contains(currentChannel)) {
            return true;
        }
        return false;
    }

    public static boolean isInGroupA() {
        if (TextUtils.isEmpty(currentChannel)) {
            currentChannel = SdkContext.getDeviceIdentifier();
        }
        if (groupA.contains(currentChannel)) {
            return true;
        }
        return false;
    }

    public static boolean isInGroupC() {
        if (TextUtils.isEmpty(currentChannel)) {
            currentChannel = SdkContext.getDeviceIdentifier();
        }
        if (groupC.contains(currentChannel)) {
            return true;
        }
        return false;
    }

    public static boolean isInGroupB() {
        if (TextUtils.isEmpty(currentChannel)) {
            currentChannel = SdkContext.getDeviceIdentifier();
        }
        if (groupB.contains(currentChannel)) {
            return true;
        }
        return false;
    }

    public static boolean isInGroupD() {
        if (TextUtils.isEmpty(currentChannel)) {
            currentChannel = SdkContext.getDeviceIdentifier();
        }
        if (groupD.contains(currentChannel)) {
            return true;
        }
        return false;
    }

}
