package app.cleaner;

/**
 * Ad position codes per feature mode and open type (0 for a normal start, 1 for a scene start).
 * The in-page codes are 3TTTMM (300000 + openType * 1000 + mode), so open type 0 gives the codes
 * PlacementMap lists (300002 to 300012); the pop codes are 2TTTMM in the same way.
 */
public class StatusCodes {

    /**
     * E.g. mode 5 with open type 1 gives 301005; a mode of 1000 or more runs into the open-type
     * digits.
     */
    public static String getCodeForMode(int mode, int openType) {
        return String.valueOf(300000 + openType * 1000 + mode);
    }

    public static String getPopCodeForMode(int mode, int openType) {
        return String.valueOf(200000 + openType * 1000 + mode);
    }
}
