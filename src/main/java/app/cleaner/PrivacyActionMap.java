package app.cleaner;

public class PrivacyActionMap {
    /**
     * Maps enum ordinals to case numbers 1 to 3; constants not set stay 0.
     */
    public static final int[] $SwitchMap$vjlvago$PrivacyAction = new int[PrivacyAction.values().length];

    static {
        // a constant missing at run time is skipped
        try {
            $SwitchMap$vjlvago$PrivacyAction[PrivacyAction.ADDRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$vjlvago$PrivacyAction[PrivacyAction.PASTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$vjlvago$PrivacyAction[PrivacyAction.PROTECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
