/*
 * Wraps a single Boolean, Number or String as a Gson JsonElement and converts it on demand. The
 * typed getters use the stored value directly when it already has the right kind, and otherwise
 * parse getAsString(). A String read as a number is wrapped in LazilyParsedNumber. Equality and
 * hashing compare numbers by value rather than by boxed class: integral types as long, other
 * numbers as double.
 */
package app.cleaner;

import com.google.gson.JsonElement;
import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.LazilyParsedNumber;

import java.math.BigInteger;

public final class JsonPrimitive extends JsonElement {
    /**
     * Set once by a constructor, and each constructor rejects null.
     */
    public final Object value;

    // True when the value is an integral number type.
    public static boolean isNumber(JsonPrimitive jsonPrimitive) {
        Object obj = jsonPrimitive.value;
        if (!(obj instanceof Number)) {
            return false;
        }
        Number number = (Number) obj;
        return (number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte);
    }

    public boolean getBoolean() {
        // A String or Number value is parsed, so only text equal to "true" (ignoring case) gives
        // true; the number 1 gives false.
        return isBoolean() ? ((Boolean) this.value).booleanValue() : Boolean.parseBoolean(getAsString());
    }

    public double getDouble() {
        return isNumberValue() ? getNumber().doubleValue() : Double.parseDouble(getAsString());
    }

    public int getInt() {
        // For a String value this is Integer.parseInt, which throws NumberFormatException on text
        // like "1.5". A Double 1.9 value truncates to 1.
        return isNumberValue() ? getNumber().intValue() : Integer.parseInt(getAsString());
    }

    public long getLong() {
        return isNumberValue() ? getNumber().longValue() : Long.parseLong(getAsString());
    }

    public Number getNumber() {
        Object obj = this.value;
        return obj instanceof String ? new LazilyParsedNumber((String) obj) : (Number) obj;
    }

    public boolean isBoolean() {
        return this.value instanceof Boolean;
    }

    public String getAsString() {
        if (isNumberValue()) {
            return getNumber().toString();
        }
        return isBoolean() ? ((Boolean) this.value).toString() : (String) this.value;
    }

    public boolean isNumberValue() {
        return this.value instanceof Number;
    }

    public boolean isString() {
        return this.value instanceof String;
    }

    public JsonPrimitive(Boolean bool) {
        $Gson$Preconditions.checkNotNull(bool);
        this.value = bool;
    }

    public JsonPrimitive(Number number) {
        $Gson$Preconditions.checkNotNull(number);
        this.value = number;
    }

    public JsonPrimitive(String str) {
        $Gson$Preconditions.checkNotNull(str);
        this.value = str;
    }

    // Primitives are immutable, so the copy is this same instance.
    @Override
    public JsonPrimitive deepCopy() {
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JsonPrimitive.class != obj.getClass()) {
            return false;
        }
        JsonPrimitive jsonPrimitive = (JsonPrimitive) obj;
        Object obj2 = this.value;
        if (obj2 == null) {
            return jsonPrimitive.value == null;
        }
        // Example: Integer 5 and Long 5 are equal here. Integer 5 and Double 5.0 fall to the
        // double branch and are also equal.
        if (isNumber(this) && isNumber(jsonPrimitive)) {
            return getNumber().longValue() == jsonPrimitive.getNumber().longValue();
        } else if ((obj2 instanceof Number) && (jsonPrimitive.value instanceof Number)) {
            double doubleValue = getNumber().doubleValue();
            double doubleValue2 = jsonPrimitive.getNumber().doubleValue();
            // NaN never equals itself under ==, so the extra check makes two NaN values equal.
            return doubleValue == doubleValue2 || (Double.isNaN(doubleValue) && Double.isNaN(doubleValue2));
        } else {
            // A String value never equals a Number value here, so "5" and 5 differ.
            return obj2.equals(jsonPrimitive.value);
        }
    }

    @Override
    public int hashCode() {
        if (this.value == null) {
            return 31;
        }
        if (isNumber(this)) {
            long longValue = getNumber().longValue();
            // Folds the 64-bit value into 32 bits, so Integer 5 and Long 5 both hash to 5,
            // matching the long comparison in equals.
            return (int) (longValue ^ (longValue >>> 32));
        }
        Object obj = this.value;
        if (!(obj instanceof Number)) {
            return obj.hashCode();
        }
        long doubleToLongBits = Double.doubleToLongBits(getNumber().doubleValue());
        return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
    }
}
