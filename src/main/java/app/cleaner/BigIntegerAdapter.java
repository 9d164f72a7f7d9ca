/*
 * Converts JSON values to and from BigInteger for Gson, reading a number or string token as
 * decimal text and turning a JSON null into a Java null.
 */
package app.cleaner;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigInteger;

public class BigIntegerAdapter extends TypeAdapter<BigInteger> {
    @Override
    public BigInteger read(JsonReader reader) throws IOException {
        // A null token must be consumed with nextNull so the reader moves past it.
        if (reader.peek() != JsonToken.NULL) {
            try {
                return new BigInteger(reader.nextString());
            } catch (NumberFormatException e) {
                // Text such as "12a" fails to parse and is reported as a Gson syntax error.
                throw new JsonSyntaxException(e);
            }
        } else {
            reader.nextNull();
            return null;
        }
    }

    @Override
    public void write(JsonWriter writer, BigInteger value) throws IOException {
        writer.value(value);
    }
}
