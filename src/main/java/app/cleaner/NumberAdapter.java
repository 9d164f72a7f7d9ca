/*
 * Gson adapter that reads numbers lazily. A JSON null is consumed and yields null. Any other
 * token's text is wrapped in LazilyParsedNumber, so conversion waits until a numeric getter is
 * called. On write, the Number goes straight to the JsonWriter.
 */
package app.cleaner;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class NumberAdapter extends TypeAdapter<Number> {
    @Override
    public Number read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            // nextString returns a numeric token as its literal text, so 1.50 stays "1.50" until
            // it is converted.
            return new LazilyParsedNumber(in.nextString());
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}
