/*
 * Enumerates the ad formats, each with a numeric code and an upper-case name; toString still
 * returns the constant name, such as TYPE_BANNER, not typeName.
 */
package app.cleaner;

public enum AdType {
    TYPE_BANNER(0, "BANNER"),
    TYPE_NATIVE(1, "NATIVE"),
    TYPE_INTERSTITIAL(2, "INTERSTITIAL"),
    TYPE_FULLVIDEO(3, "FULLVIDEO"),
    TYPE_SPLASH(4, "SPLASH"),
    TYPE_REWARD(5, "REWARD"),
    TYPE_BAIDU_FEED(6, "BAIDU_FEED");

    public int typeCode;
    public String typeName;

    AdType(int typeCode, String typeName) {
        this.typeCode = typeCode;
        this.typeName = typeName;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
