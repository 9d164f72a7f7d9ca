/*
 * Holds an ad failure as a public, mutable string code and description, with getters and a debug
 * toString.
 */
package app.cleaner;

public class AdError {
    public String code;
    public String desc;
    
    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }
    
    public String getCode() {
        return code;
    }
    
    public String getDesc() {
        return desc;
    }

    /**
     * Returns the same text as getDesc, so a caller asking for a message gets the description and
     * never the code.
     */
    public String getMessage() {
        return desc;
    }
    
    @Override
    public String toString() {
        return "VibAdError{" +
                "code='" + code + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }
}
