/*
 * Maps VirusProtectType ordinals to the switch case numbers 1 to 3 for ADDRESS, PASTE and PROTECT.
 */
package app.cleaner;

public class PrivacyActionMap {
    /**
     * Sized by the enum's constant count at run time. Any other constant keeps 0, which matches no
     * case.
     */
    public static final int[] $SwitchMap$vjlvago$PrivacyAction = new int[VirusProtectType.values().length];

    static {
        // a constant missing at run time is skipped
        try {
            $SwitchMap$vjlvago$PrivacyAction[VirusProtectType.ADDRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$vjlvago$PrivacyAction[VirusProtectType.PASTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$vjlvago$PrivacyAction[VirusProtectType.PROTECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
